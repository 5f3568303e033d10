/*
 * Mirrors erase mode onto imageViewThree's selected state and onto the zone view, skipping the
 * view when it is null.
 */
package doorbell.zone.listeners

import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment

class EraseModeObserver(private val fragment: DoorbellZoneFragment) : (Boolean) -> Unit {
    override fun invoke(isEraseMode: Boolean) {
        fragment.mBinding.imageViewThree.isSelected = isEraseMode
        fragment.zoneView?.setEraseMode(isEraseMode)
    }
}
