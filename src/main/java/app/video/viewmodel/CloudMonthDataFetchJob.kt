package app.video.viewmodel

import android.util.Log
import cl.n_2
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.core.bean.GetCloudMonthDataRequestBody
import app.connection.CoreManager
import app.event.ValueHolder
import kotlinx.coroutines.flow.FlowCollector
import lk.u_2
import vk.l0_2

class CloudMonthDataFetchJob(private val viewModel: BaseVideoLineViewModel) {

    class CloudMonthDataCollector(private val model: BaseVideoLineViewModel) :
        FlowCollector<List<Any?>> {
        /**
         * Empty results are dropped, so cloudMonthLive keeps its previous value.
         */
        override suspend fun emit(value: List<Any?>) {
            Log.d(model.logTag, "______getCloudMonthData: $value")
            if (value.isNotEmpty()) {
                model.cloudMonthLive.postValue(ValueHolder(value))
            }
        }
    }

    /**
     * Suspends until the flow completes. Throws NullPointerException if CoreManager.instance is
     * null.
     */
    suspend operator fun invoke() {
        n_2.w(
            CoreManager.instance!!.cloudStorage.getCloudMonthData(
                GetCloudMonthDataRequestBody(
                    viewModel.deviceState.cloudId,
                    u_2.G(viewModel.viewState.currentChannelId),
                    viewModel.viewState.mOnMuteClick,
                    viewModel.viewState.mOnZoomClick
                )
            ),
            l0_2.b_3
        ).collect(CloudMonthDataCollector(viewModel))
    }
}
