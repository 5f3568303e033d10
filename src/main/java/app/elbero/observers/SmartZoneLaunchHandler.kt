/*
 * Opens EvriVoActivity through the fragment's result launcher with one bundle describing the
 * line-crossing zone. The bundle holds the activity view model's detection config and page data
 * when present, a fixed zone type, and range limits for the repository's current channel name.
 */
package app.elbero.observers

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.bean.SmartZoneRangeData
import com.module.fenvatec.event.activityzone.EvriVoActivity
import com.module.fenvatec.event.linecrossingdetection.LineCrossingActViewModel
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment

class SmartZoneLaunchHandler(
    val fragment: LineCrossingFragment,
    val launcher: ActivityResultLauncher<Intent>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        Intent(fragment.requireContext(), EvriVoActivity::class.java).run {
            Bundle().run {
                val actViewModel: LineCrossingActViewModel by fragment.actViewModel
                actViewModel.detectionConfig?.let { this.putParcelable("PREVIEW_DATA", it) }
                actViewModel.store.lineCrossingData?.let { this.putParcelable("EVENT_SMART_LCD_PAGE_DATA", it) }
                this.putString(
                    "EVENT_SMART_ZONE_TYPE", "EVENT_SMART_TYPE_LCD"
                )
                // Each limit walks the same path keyed by channelName and falls back on its own:
                // with no rangeData the result is SmartZoneRangeData(0, 4, 4, 704, 576), while a
                // ruleInfo lacking items still gives its real minSize and maxSize.
                val state = fragment.viewModel.repository
                //取范围值，缺失时使用默认值
                this.putParcelable(
                    "EVENT_SMART_ZONE_RANGE_DATA", SmartZoneRangeData(
                        state.rangeData?.channelInfo?.items?.get(state.channelName)?.items?.ruleInfo?.minSize ?: 0,
                        state.rangeData?.channelInfo?.items?.get(state.channelName)?.items?.ruleInfo?.maxSize ?: 4,
                        state.rangeData?.channelInfo?.items?.get(state.channelName)?.items?.ruleInfo
                            ?.items?.get(0)?.posList?.size ?: 4,
                        state.rangeData?.channelInfo?.items?.get(state.channelName)?.items?.ruleInfo
                            ?.items?.get(0)?.posList?.items?.get(0)?.x?.max ?: 704,
                        state.rangeData?.channelInfo?.items?.get(state.channelName)?.items?.ruleInfo
                            ?.items?.get(0)?.posList?.items?.get(0)?.y?.max ?: 576,
                    )
                )
                // Here this is the Bundle, so putExtra resolves to the outer Intent and stores the
                // whole bundle under one key.
                putExtra("EVENT_SMART_ZONE_BUNDLE", this)
            }
            launcher.launch(this)
        }
    }
}
