/*
 * Opens EvriVoActivity through an activity result launcher to edit a pedestrian and vehicle smart
 * zone. The preview config and pedestrian data from the activity view model, a fixed zone type
 * string and the zone limits read from the repository's range data are packed into one bundle.
 * That bundle travels as a single Intent extra, and the result returns to whatever callback the
 * launcher was registered with.
 */
package app.zaltarix.observers

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import com.module.fenvatec.bean.PedVehicleRangeData
import com.module.fenvatec.bean.SmartZoneRangeData
import com.module.fenvatec.event.activityzone.EvriVoActivity
import com.module.fenvatec.event.zaltarix.PedVehicleFragment

class SmartZoneLaunchListener(
    private val fragment: PedVehicleFragment,
    private val launcher: ActivityResultLauncher<Intent>
) : (Any?) -> Unit {

    override fun invoke(isPedestrian: Any?) {
        val intent = Intent(fragment.requireContext(), EvriVoActivity::class.java)
        val bundle = Bundle()
        // Either parcel is left out when the view model value or that field is null.
        fragment.activityViewModel.value?.let {
            it.config?.let {
                bundle.putParcelable("PREVIEW_DATA", it)
            }
            it.setting.pedData?.let {
                bundle.putParcelable("EVENT_SMART_PD_VD_PAGE_DATA", it)
            }
        }

        bundle.putString("EVENT_SMART_ZONE_TYPE", "EVENT_SMART_TYPE_PD_VD")

        with(fragment.viewModel.repository) {
            // The cast throws if the channel entry has a different non-null type; a missing entry
            // yields null, so every default below applies.
            val pvRangeData = rangeData?.channelInfo?.items?.get(channelKey) as PedVehicleRangeData.ChannelData?
            val minZoneSize = pvRangeData?.items?.ruleInfo?.minSize ?: 0
            // Without range data the zone falls back to a minimum of 0, a maximum of 4, 4 points
            // and a 704 by 576 frame.
            val maxZoneSize = pvRangeData?.items?.ruleInfo?.maxSize ?: 4
            val range = pvRangeData?.items?.ruleInfo?.items?.get(0)?.posList
            val zoneSize = range?.size ?: 4
            val width = range?.items?.get(0)?.x?.max ?: 704
            val height = range?.items?.get(0)?.y?.max ?: 576
            bundle.putParcelable("EVENT_SMART_ZONE_RANGE_DATA", SmartZoneRangeData(
                minZoneSize,
                maxZoneSize,
                zoneSize,
                width,
                height
            ))
        }

        intent.putExtra("EVENT_SMART_ZONE_BUNDLE", bundle)
        launcher.launch(intent)
    }
}
