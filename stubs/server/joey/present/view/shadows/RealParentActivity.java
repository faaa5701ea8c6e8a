// Robolectric host setting, not app code: a pass-through shadow (../shared/robolectric-recipe) so that tab contents start.
package joey.present.view.shadows;

import android.app.Activity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** ShadowActivity.getParent() returns a shadow-only field (null for LocalActivityManager children); use mParent. */
@Implements(Activity.class)
public class RealParentActivity extends ShadowActivity {
    @RealObject private Activity realActivity;

    @Implementation
    @Override
    protected Activity getParent() {
        return ReflectionHelpers.getField(realActivity, "mParent");
    }
}
