/*
 * Publishes a successful by-month result to monthResult as a fresh Success; any other result is
 * ignored, with no loading or error update.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.event.ValueHolder
import app.playback3.RecordByMonthResponse
import app.playback3.RequestResult
import com.bumptech.glide.manager.SharedHelpers

internal class ResultForwarder(
    private val handler: RequestState,
    private val monthResult: MutableLiveData<ValueHolder<RequestResult<RecordByMonthResponse>>>
) : (Any) -> Unit {
    override operator fun invoke(input: Any) {
        // Input that is not a RequestResult fails this cast with a ClassCastException.
        val result = input as RequestResult<RecordByMonthResponse>
        // only a successful result is forwarded
        if (SharedHelpers.isSuccess(result)) {
            val data = (result as RequestResult.Success<RecordByMonthResponse>).data
            // The !! throws if the success carries null data.
            val value = ValueHolder<RequestResult<RecordByMonthResponse>>(RequestResult.Success(data!!))
            monthResult.setValue(value)
        }
    }
}
