/*
 * Runs the fragment's back handling only for true. A false value is ignored.
 */
package motiondetection.activityzone

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment

/* 返回键操作的回调处理器。 */
class GoBackHandler(private val fragment: ActivityZoneFragment) : Function1<Boolean, Unit> {
    override fun invoke(goBack: Boolean) {
        if (goBack) fragment.handleBack()
    }
}
