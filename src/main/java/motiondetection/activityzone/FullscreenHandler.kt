/*
 * Shows the fragment's loading indicator for true and dismisses it for false, so one boolean
 * stream drives both calls.
 */
package motiondetection.activityzone

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment

/* 控制加载框显示与隐藏的回调处理器。 */
class FullscreenHandler(private val fragment: ActivityZoneFragment) :
Function1<Boolean, Unit> {
    override fun invoke(isFull: Boolean) {
        fragment.run {
            when {
                isFull -> showLoading(false)
                else -> dismissLoading()
            }
        }
    }
}
