/*
 * Opens the smart-zone editor for motion detection. It packs preview data, the original motion
 * data, a fixed zone type and a range built from the current channel's rule info into one bundle,
 * then launches it through the given result launcher.
 */
package app.motiondetection

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.alertdetection.motiondetection.motion.MotionDetectionFragment
import com.module.fenvatec.bean.SmartZoneRangeData
import com.module.fenvatec.event.activityzone.EvriVoActivity

class SmartZoneLauncher(
    private val fragment: MotionDetectionFragment,
    private val launcher: ActivityResultLauncher<Intent>
) : (Any?) -> Unit {
    override fun invoke(enable: Any?) {
        val intent = Intent(fragment.requireContext(), EvriVoActivity::class.java)
        val bundle = Bundle()
        fragment.actViewModel.previewData?.let { bundle.putParcelable("PREVIEW_DATA", it) }
        fragment.actViewModel.motionState.originalMotionData?.let { bundle.putParcelable("EVENT_SMART_MOTION_PAGE_DATA", it) }
        
        bundle.putString("EVENT_SMART_ZONE_TYPE", "EVENT_SMART_TYPE_MOTION")
        
        // Looks up the rule info under the current channelKey; any missing link in the chain
        // yields null, and each range value below then falls back to its literal default.
        val ruleInfo = fragment.viewModel.repository.rangeData?.channelInfo?.
        items?.get(fragment.viewModel.repository.channelKey)?.
        items?.ruleInfo
        
        // Size and point limits come from the first rule item and its first position, when
        // present.
        val range = SmartZoneRangeData(
            ruleInfo?.minSize ?: 0,
            ruleInfo?.maxSize ?: 4,
            ruleInfo?.items?.get(0)?.posList?.size ?: 4,
            ruleInfo?.items?.get(0)?.posList?.items?.get(0)?.x?.max ?: 704,
            ruleInfo?.items?.get(0)?.posList?.items?.get(0)?.y?.max ?: 576
        )
        
        bundle.putParcelable("EVENT_SMART_ZONE_RANGE_DATA", range)
        // The editor reads all values from this single nested bundle, not from separate intent
        // extras.
        intent.putExtra("EVENT_SMART_ZONE_BUNDLE", bundle)
        launcher.launch(intent)
    }
}
