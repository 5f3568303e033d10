/*
 * Copies the erase flag onto the middle image's selected state and onto the zone view; the view
 * call is skipped when there is no view.
 */
package motiondetection.activityzone

import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneFragment

/* 是否开启擦除模式的回调处理器。 */
class EraseModeHandler(private val fragment: ActivityZoneFragment) : Function1<Boolean, Unit> {
    override fun invoke(erase: Boolean) {
        fragment.mBinding.middleImage.isSelected = erase
        fragment.activityZoneView?.setEraseMode(erase)
    }
}
