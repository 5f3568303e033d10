/*
 * Runs the fragment's back handling only when the signal is true; false is ignored.
 */
package doorbell.zone.listeners

import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment

class GoBackObserver(private val fragment: DoorbellZoneFragment) : (Boolean) -> Unit {
    override fun invoke(isBack: Boolean) {
        if (isBack) {
            fragment.handleBack()
        }
    }
}
