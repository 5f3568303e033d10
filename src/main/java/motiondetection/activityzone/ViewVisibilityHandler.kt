/*
 * Shows the fragment's loading bar for true and sets it to GONE for false, which also removes it
 * from layout. A null bar is skipped.
 */
package motiondetection.activityzone

import android.view.View
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment

/* 控制视图可见性的回调处理器。 */
internal class ViewVisibilityHandler(
private val fragment: ActivityZoneFragment
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        fragment.loadingBar?.visibility = when {
            visible -> View.VISIBLE
            else -> View.GONE
        }
    }
}
