// Robolectric host setting, not app code: a pass-through shadow (../shared/robolectric-recipe) so that tab contents start.
package joey.present.view.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Replaces Robolectric's fake ShadowTabHost: no @Implementation methods, so the framework's TabHost runs. */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {}
