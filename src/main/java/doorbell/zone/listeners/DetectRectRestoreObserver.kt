/*
 * On a true restore signal with unsaved edits, writes the view model's committed rectangle list
 * back into the repository's channel data and sends the settings to the device again.
 */
package doorbell.zone.listeners

import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneFragment

class DetectRectRestoreObserver(private val fragment: DoorbellZoneFragment) : (Boolean) -> Unit {
    override fun invoke(isRestore: Boolean) {
        if (isRestore) {
            fragment.run {
                if (viewModel.hasChanges()) {
                    viewModel.run {
                        committedState?.let {
                            repository.updateChannelRect(it.list)
                            // The view model's live data fields receive the loading flag and the
                            // save result.
                            repository.requestPackageDetect(mutableZoneEnabled, mutableZoneSaveResult)
                        }
                    }
                }
            }
        }
    }
}
