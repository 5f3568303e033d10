/*
 * Handles a by-day record result. The loading flag is cleared first. On success, the data is
 * stored in the shared RequestState, each video record gets the request's stream type, and a
 * Success is published to dayResult. Otherwise the Error is published to errorResult.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.event.ValueHolder
import app.playback3.RecordByDayRequest
import app.playback3.RecordByDayResponse
import app.playback3.RequestResult
import com.bumptech.glide.manager.SharedHelpers

internal class DataLoadHandler(
    private val loading: MutableLiveData<ValueHolder<Boolean>>,
    private val handler: RequestState,
    private val dayResult: MutableLiveData<ValueHolder<RequestResult<RecordByDayResponse>>>,
    private val errorResult: MutableLiveData<ValueHolder<RequestResult<String>>>,
    private val request: RecordByDayRequest
) : (Any) -> Unit {
    override operator fun invoke(input: Any) {
        val result = input as RequestResult<RecordByDayResponse>
        val value = ValueHolder(false)
        // Because loading is cleared before either branch, observers see it switched off on both
        // success and error.
        loading.setValue(value)
        // success check on the result
        if (SharedHelpers.isSuccess(result)) {
            val data = (result as RequestResult.Success<RecordByDayResponse>).data

            handler.response = data
            // tag each record with the requested stream type
            data?.videoRecords?.forEach { record ->
                record.streamType = request.streamType
            }
            // Rewraps the stored response; the !! throws if the success carried null data.
            val value1 = ValueHolder<RequestResult<RecordByDayResponse>>(RequestResult.Success(handler.response!!))
            dayResult.setValue(value1)
        } else {
            val value2 = ValueHolder<RequestResult<String>>(result as RequestResult.Error)
            errorResult.setValue(value2)
        }
    }
}
