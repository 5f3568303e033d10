/*
 * Opens the smart zone screen for intrusion detection, with the given launcher receiving its
 * result. invoke ignores its argument and packs the preview data, the intrusion page data and a
 * zone type tag into a bundle. It then adds range limits read from the repository's rule data for
 * the selected channel. The five private getters share one pattern: each drills into the first
 * rule, and the x, y and point-count getters also into its first position entry. Each falls back
 * to a fixed default when rangeData, its channelInfo or any later link is null.
 */
package app.misario

import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher

import com.module.fenvatec.bean.SmartZoneRangeData
import com.module.fenvatec.event.activityzone.EvriVoActivity
import com.module.fenvatec.event.misario.IntrusionFragment
import com.module.fenvatec.event.misario.IntrusionViewModel

/**
 * Smart Zone 启动器
 */
class SmartZoneLauncher(
    private val fragment: IntrusionFragment,
    private val launcher: ActivityResultLauncher<Intent>
) : Function1<Boolean?, Unit> {
    override fun invoke(it: Boolean?) {
        // 跳转智能区域
        val context = fragment.requireContext()
        val intent = Intent()
        intent.setClass(context, EvriVoActivity::class.java)
        val bundle = Bundle()
        // Preview data and page data are added only when present, so the receiving activity may
        // get a bundle without them.
        fragment.actViewModel.eventInfo?.let { previewData ->
            bundle.putParcelable("PREVIEW_DATA", previewData)
        }
        fragment.actViewModel.eventParams.intrusionData?.let { pageData ->
            bundle.putParcelable("EVENT_SMART_INTRUSION_PAGE_DATA", pageData)
        }
        bundle.putString(
            "EVENT_SMART_ZONE_TYPE",
            "EVENT_SMART_TYPE_INTRUSION"
        )

        val model = fragment.viewModel

        // The range data goes into the same bundle before that bundle is attached. With no
        // rangeData at all it is SmartZoneRangeData(0, 4, 4, 704, 576).
        intent.putExtra("EVENT_SMART_ZONE_BUNDLE", bundle.apply {
            putParcelable("EVENT_SMART_ZONE_RANGE_DATA",
                SmartZoneRangeData(
                    getMinSize(model), getMaxSize(model), getPointCount(model),
                    getMaxX(model), getMaxY(model)
                )
            )
        })
        launcher.launch(intent)
    }

    /**
     * Reads the x-axis maximum from the first point of the first rule, for example 704 when that
     * point or its x range is missing.
     */
    private fun getMaxX(model: IntrusionViewModel): Int {
        with(model.repository) {
            return if (!(rangeData != null && rangeData!!.channelInfo != null)) 704
            else rangeData?.channelInfo
                ?.getItems()?.get(selectedChannel)
                ?.items?.getRuleInfo()
                ?.getItems()?.get(0)
                ?.posList?.getItems()?.get(0)
                ?.getX()?.getMax() ?: 704
        }
    }

    private fun getMaxY(model: IntrusionViewModel): Int {
        with(model.repository) {
            return if (!(rangeData != null && rangeData!!.channelInfo != null)) 576
            else rangeData?.channelInfo
                ?.getItems()?.get(selectedChannel)
                ?.items?.getRuleInfo()
                ?.getItems()?.get(0)
                ?.posList?.getItems()?.get(0)
                ?.getY()?.getMax() ?: 576
        }
    }

    private fun getPointCount(model: IntrusionViewModel): Int {
        with(model.repository) {
            return if (!(rangeData != null && rangeData!!.channelInfo != null))
                4
            else rangeData?.channelInfo
                ?.getItems()?.get(selectedChannel)
                ?.items?.getRuleInfo()
                ?.getItems()?.get(0)
                ?.posList?.getSize() ?: 4
        }
    }

    /**
     * Unlike the coordinate getters, the max and min sizes come from the rule info itself rather
     * than from its position list.
     */
    private fun getMaxSize(model: IntrusionViewModel): Int {
        with(model.repository) {
            return if (!(rangeData != null && rangeData!!.channelInfo != null))
                4
            else rangeData?.channelInfo
                ?.getItems()?.get(selectedChannel)
                ?.items?.getRuleInfo()?.getMaxSize() ?: 4
        }
    }

    private fun getMinSize(model: IntrusionViewModel): Int {
        with(model.repository) {
            return if (
                !(rangeData != null && rangeData!!.channelInfo != null)
            ) 0
            else rangeData?.channelInfo
                ?.getItems()?.get(selectedChannel)
                ?.items?.getRuleInfo()?.getMinSize() ?: 0
        }
    }
}
