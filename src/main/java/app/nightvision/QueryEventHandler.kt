/*
 * Applies a queried night vision configuration to the view model. On success it records the
 * current LED and mode selections. Using the range data cached in the repository, it builds the
 * LED and mode options offered for the current channel and posts them as a range event. A result
 * without a value shows the fragment's stub view instead.
 */
package app.nightvision

import android.view.View
import app.bean.Event
import app.request.hasValue
import app.result2.Resource
import com.module.fenvatec.bean.NightVisionData
import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment
import com.module.fenvatec.functionsettings.nightvision.NightVisionViewModel
import com.tencent.mars.xlog.Log

class QueryEventHandler(private val fragment: NightVisionFragment) : (Resource<NightVisionData>) -> Unit {
    override fun invoke(resource: Resource<NightVisionData>) {
        Log.i("NightVisionFragment", "queryEvent: $resource")
        if (resource.hasValue()) {
            val viewModel = fragment.nightVisionViewModel
            val data = (resource as Resource.Success<NightVisionData>).data
            Log.d("NightVisionViewModel", "data is = $data")
            // Null fields keep the previous selections rather than clearing them.
            data.infraredLed?.let { viewModel.selectedLed = it }
            data.nightVisionMode?.let { viewModel.selectedMode = it }
            val repository = viewModel.repository
            // If range data has not been cached yet, or any link in this chain gives null, only an
            // error is logged and no range event is posted.
            val channel = repository.rangeData?.channelInfo?.items?.get(repository.channelId)
            if (channel == null) {
                Log.e("NightVisionViewModel", "get range item null")
            } else {
                Log.d("NightVisionViewModel", "range item is = $channel")
                // Options the device offers for this channel
                val rangeItems = NightVisionViewModel.NightVisionBean()
                // Null option groups leave the empty defaults.
                channel.items.infraredLed?.let { rangeItems.ledList = it.items.toMutableList() }
                channel.items.nightVisionMode?.let { rangeItems.modeList = it.items.toMutableList() }
                viewModel.rangeEvent.value = Event(rangeItems)
            }
        } else {
            // Any result for which hasValue is false, not only an error, shows the stub.
            fragment.mBinding.stub.visibility = View.VISIBLE
        }
    }
}
