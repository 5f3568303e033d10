/*
 * Shows the fragment's loading indicator for true and dismisses it for false, passing false to
 * showLoading.
 */
package doorbell.zone.listeners

import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment

class LoadingStateObserver(private val fragment: DoorbellZoneFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        if (isLoading) fragment.showLoading(false) else fragment.dismissLoading()
    }
}
