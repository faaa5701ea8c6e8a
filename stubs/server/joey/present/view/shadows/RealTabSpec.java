// Robolectric host setting, not app code: a pass-through shadow (../shared/robolectric-recipe) so that tab contents start.
package joey.present.view.shadows;

import android.widget.TabHost;
import org.robolectric.annotation.Implements;

/** Replaces Robolectric's fake ShadowTabHost.ShadowTabSpec (which never launches content intents). */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {}
