/*
 * Launches EvriVoActivity through the given result launcher, so its result returns to whatever
 * callback that launcher was registered with. The Boolean argument is ignored. All data travels in
 * one Bundle: preview info, region-exiting page data, a fixed zone type, and a SmartZoneRangeData
 * read from the channel's rule info.
 */
package app.jaltavel

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.bean.SmartZoneRangeData
import com.module.fenvatec.event.activityzone.EvriVoActivity
import com.module.fenvatec.event.jaltavel.RegionExitingFragment

/**
 * 跳转智能区域设置页
 */
class SmartZoneLauncher(
    val fragment: RegionExitingFragment,
    val launcher: ActivityResultLauncher<Intent>
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        val intent = Intent(fragment.requireContext(), EvriVoActivity::class.java)
        val bundle = Bundle()
        // Preview and page data are added only when non-null, so the receiving screen must cope
        // with either key being absent.
        fragment.viewModel.eventInfo?.let {
            bundle.putParcelable("PREVIEW_DATA", it)
        }
        fragment.viewModel.regionParams.regionExitingData?.let {
            bundle.putParcelable("EVENT_SMART_REGION_EXITING_PAGE_DATA", it)
        }
        bundle.putString("EVENT_SMART_ZONE_TYPE", "EVENT_SMART_TYPE_REGION_EXITING")
        // Each of the five range values walks the same nullable chain keyed by channelId and falls
        // back to a default if any link is null. The defaults are 0 for min size, 4 for max size,
        // 4 for the point count, and 704 and 576 for the first point's x and y maxima. With
        // rangeData null, the activity receives (0, 4, 4, 704, 576).
        with(fragment.regionExitingViewModel.params) {
            bundle.putParcelable(
                "EVENT_SMART_ZONE_RANGE_DATA",
                SmartZoneRangeData(
                    rangeData?.channelInfo?.items?.get(channelId)?.items?.ruleInfo?.minSize
                        ?: 0,
                    rangeData?.channelInfo?.items?.get(channelId)?.items?.ruleInfo?.maxSize
                        ?: 4,
                    rangeData?.channelInfo?.items?.get(channelId)?.items?.ruleInfo?.items?.get(0)?.posList?.size
                        ?: 4,
                    rangeData?.channelInfo?.items?.get(channelId)?.items?.ruleInfo?.items?.get(0)?.posList?.items?.get(
                        0
                    )?.x?.max ?: 704,
                    rangeData?.channelInfo?.items?.get(channelId)?.items?.ruleInfo?.items?.get(0)?.posList?.items?.get(
                        0
                    )?.y?.max ?: 576
                )
            )
        }
        // The bundle travels as a single nested extra rather than as separate intent extras.
        intent.putExtra("EVENT_SMART_ZONE_BUNDLE", bundle)
        launcher.launch(intent)
    }
}
