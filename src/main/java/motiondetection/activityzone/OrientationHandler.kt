/*
 * Switches the host activity between landscape and portrait. It hides the status and navigation
 * bars in landscape and shows them in portrait.
 */
package motiondetection.activityzone

import android.content.pm.ActivityInfo
import com.blankj.utilcode.util.BarUtils
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment

/* 设备方向的回调处理器。 */
class OrientationHandler(private val fragment: ActivityZoneFragment) :
Function1<Boolean, Unit> {
    override fun invoke(isLand: Boolean) {
        // Does nothing when the fragment has no activity, for example when it is detached.
        fragment.activity?.run {
            requestedOrientation = when {
                isLand -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
            // Both bars are visible exactly when the screen is not landscape.
            BarUtils.setStatusBarVisibility(this, !isLand)
            BarUtils.setNavBarVisibility(this, !isLand)
        }
    }
}
