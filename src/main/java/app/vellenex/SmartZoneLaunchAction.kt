/*
 * Opens the zone editor screen for the region entrance event and packs everything it needs into
 * one nested bundle. Preview and initial data are added only when non-null. Each limit in
 * SmartZoneRangeData falls back to a fixed default when the repository lacks range data, channel
 * info, an entry for the channel id or the nested field. The Boolean passed in is not read.
 */
package app.vellenex

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.bean.SmartZoneRangeData
import com.module.fenvatec.event.activityzone.EvriVoActivity
import com.module.fenvatec.event.vellenex.RegionEntranceFragment

class SmartZoneLaunchAction(
    val fragment: RegionEntranceFragment,
    val launcher: ActivityResultLauncher<Intent>,
) : (Boolean) -> Unit {

    /**
     * Builds the bundle and range limits for state.channelId, then starts EvriVoActivity
     * through the launcher.
     */
    override fun invoke(value: Boolean) {
        val context: Context = fragment.requireContext()
        val intent = Intent(context, EvriVoActivity::class.java)
        val bundle = Bundle()
        val actViewModel = fragment.actViewModel
        val previewData = actViewModel.value.channelSelection
        if (previewData != null) {
            bundle.putParcelable("PREVIEW_DATA", previewData)
        }
        val initialData = actViewModel.value.regionEntranceParams.initialData
        if (initialData != null) {
            bundle.putParcelable("EVENT_SMART_REGION_ENTRANCE_PAGE_DATA", initialData)
        }
        bundle.putString("EVENT_SMART_ZONE_TYPE", "EVENT_SMART_TYPE_REGION_ENTRANCE")
        val model = fragment.viewModel
        val state = model.repository
        // minSize falls back to 0 and maxSize to 4 when ruleInfo can't be reached; for example,
        // with no entry for "CH1", minSize is 0 and maxSize is 4.
        val minSize: Int
        val rangeForMin = state.rangeData
        if (rangeForMin != null) {
            val channelInfo = rangeForMin.channelInfo
            if (channelInfo != null) {
                val channelData = channelInfo.items[state.channelId]
                minSize = channelData?.items?.ruleInfo?.minSize ?: 0
            } else {
                minSize = 0
            }
        } else {
            minSize = 0
        }
        val maxSize: Int
        val rangeForMax = state.rangeData
        if (rangeForMax != null) {
            val channelInfo = rangeForMax.channelInfo
            if (channelInfo != null) {
                val channelData = channelInfo.items[state.channelId]
                maxSize = channelData?.items?.ruleInfo?.maxSize ?: 4
            } else {
                maxSize = 4
            }
        } else {
            maxSize = 4
        }
        // pointCount is the size of the first rule item's posList, falling back to 4.
        val pointCount: Int
        val rangeForCount = state.rangeData
        if (rangeForCount != null) {
            val channelInfo = rangeForCount.channelInfo
            if (channelInfo != null) {
                val channelData = channelInfo.items[state.channelId]
                pointCount = channelData?.items?.ruleInfo?.items?.get(0)?.posList?.size ?: 4
            } else {
                pointCount = 4
            }
        } else {
            pointCount = 4
        }
        // maxX and maxY come from the max of the first point's x and y ranges; only that first
        // point is read, with fallbacks of 704 and 576.
        val maxX: Int
        val rangeForX = state.rangeData
        if (rangeForX != null) {
            val channelInfo = rangeForX.channelInfo
            if (channelInfo != null) {
                val channelData = channelInfo.items[state.channelId]
                maxX = channelData?.items?.ruleInfo?.items?.get(0)?.posList?.items?.get(0)?.x?.max ?: 704
            } else {
                maxX = 704
            }
        } else {
            maxX = 704
        }
        val maxY: Int
        val rangeForY = state.rangeData
        if (rangeForY != null) {
            val channelInfo = rangeForY.channelInfo
            if (channelInfo != null) {
                val channelData = channelInfo.items[state.channelId]
                maxY = channelData?.items?.ruleInfo?.items?.get(0)?.posList?.items?.get(0)?.y?.max ?: 576
            } else {
                maxY = 576
            }
        } else {
            maxY = 576
        }
        // Arguments follow the order minSize, maxSize, pointCount, maxX, maxY; with no range data
        // at all this gives (0, 4, 4, 704, 576).
        val zoneRangeData = SmartZoneRangeData(minSize, maxSize, pointCount, maxX, maxY)
        bundle.putParcelable("EVENT_SMART_ZONE_RANGE_DATA", zoneRangeData)
        // The intent carries only the inner bundle, under EVENT_SMART_ZONE_BUNDLE, so the
        // receiving activity must read every other key from that bundle rather than from the
        // intent itself.
        intent.putExtra("EVENT_SMART_ZONE_BUNDLE", bundle)
        launcher.launch(intent)
    }
}
