/*
 * Starts the zone editor suited to the device, with the data it needs packed into one bundle.
 * Doorbell devices get DoorbellZoneActivity and all others get ActivityZoneActivity. The activity
 * is launched through the result launcher, so its answer arrives in the fragment's registered
 * callback.
 */
package app.motiondetection

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.alertdetection.motiondetection.activityzone.ActivityZoneActivity
import com.module.fenvatec.alertdetection.motiondetection.doorbellzone.DoorbellZoneActivity
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.tencent.mars.xlog.Log

class ZoneActivityLauncher(
    private val fragment: MotionDetectionFragment,
    private val launcher: ActivityResultLauncher<Intent>
) : (Boolean) -> Unit {
    override fun invoke(enable: Boolean) {
        val intent = if (fragment.actViewModel.motionState.isDeviceSupported()) {
            Intent(fragment.requireContext(), DoorbellZoneActivity::class.java)
        } else {
            Intent(fragment.requireContext(), ActivityZoneActivity::class.java)
        }

        val bundle = Bundle()
        // Missing preview data is only logged; the activity is still launched without it.
        fragment.actViewModel.previewData?.let {
            bundle.putParcelable("PREVIEW_DATA", it)
        } ?: Log.e("MotionDetectionFragment", "previewInfo is null!!!")
        
        fragment.actViewModel.motionState.originalMotionData?.let {
            bundle.putParcelable("MOTION_DETECTION_ALL_DATA", it)
        }
        // Original and edited channel data go in separately, so the editor can start from the
        // current unsaved edits.
        fragment.viewModel.repository.channelData?.let {
            bundle.putParcelable("MOTION_DETECTION_CHANNEL_DATA", it)
        }
        // Grid size is passed as columns and rows, each zero until the state fills it in.
        bundle.putInt("COL", fragment.viewModel.repository.gridColumns)
        bundle.putInt("ROW", fragment.viewModel.repository.gridRows)
        
        intent.putExtra("PREVIEW_BUNDLE", bundle)
        launcher.launch(intent)
    }
}
