/*
 * Fetches cloud month data for the current device and channel and publishes it. invoke builds the
 * request from the view model's device and view state and runs the upstream flow on the IO
 * dispatcher. Each emitted list goes to a collector that posts non-empty lists to cloudMonthLive
 * wrapped in a ValueHolder.
 */
package app.video.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.flowOn
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.core.bean.GetCloudMonthDataRequestBody
import app.connection.CoreManager
import app.event.ValueHolder
import kotlinx.coroutines.flow.FlowCollector
import channel.ChannelUtils
import kotlinx.coroutines.Dispatchers

class CloudMonthDataFetchJob(private val viewModel: BaseVideoLineViewModel) {

    class CloudMonthDataCollector(private val model: BaseVideoLineViewModel) :
        FlowCollector<List<Any?>> {
        override suspend fun emit(value: List<Any?>) {
            Log.d(model.logTag, "______getCloudMonthData: $value")
            // Empty lists are dropped, so observers keep whatever value they last received.
            if (value.isNotEmpty()) {
                model.cloudMonthLive.postValue(ValueHolder(value))
            }
        }
    }

    suspend operator fun invoke() {
        CoreManager.instance!!.cloudStorage.getCloudMonthData(
            GetCloudMonthDataRequestBody(
                viewModel.deviceState.cloudId,
                ChannelUtils.parseChannel(viewModel.viewState.currentChannelId),
                viewModel.viewState.mOnMuteClick,
                viewModel.viewState.mOnZoomClick
            )
        ).flowOn(Dispatchers.IO).collect(CloudMonthDataCollector(viewModel))
    }
}
