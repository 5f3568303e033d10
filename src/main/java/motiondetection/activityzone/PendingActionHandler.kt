/*
 * On a true signal, saves the motion rect through the view model. The save runs only when the view
 * model reports a change.
 */
package motiondetection.activityzone

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment

/* 区域有改动时触发保存的回调处理器。 */
class PendingActionHandler(private val fragment: ActivityZoneFragment) :
Function1<Boolean, Unit> {
    override fun invoke(pending: Boolean) {
        if (pending && fragment.viewModel.hasRectChanged()) fragment.viewModel.saveMotionRect()
    }
}
