// Robolectric host setting, not app code: a pass-through shadow (../shared/robolectric-recipe) so that tab contents start.
package joey.present.view.shadows;

import android.app.TabActivity;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/** Replaces Robolectric's fake ShadowTabActivity: no @Implementation methods, so the real code runs. */
@Implements(TabActivity.class)
public class RealTabActivity extends ShadowActivityGroup {}
