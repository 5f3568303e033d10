/*
 * Handles a thrown failure by clearing the loading flag, publishing its message as an Error to
 * errorResult, and logging it under the RequestState tag.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.event.ValueHolder
import app.playback3.RequestResult
import com.tencent.mars.xlog.Log

internal class ErrorHandler(
    private val loading: MutableLiveData<ValueHolder<Boolean>>,
    private val errorResult: MutableLiveData<ValueHolder<RequestResult<String>>>,
    private val handler: RequestState
) : (Any) -> Unit {
    override operator fun invoke(input: Any) {
        val err = input as Throwable
        val value = ValueHolder(false)
        loading.setValue(value)
        // Only the message survives; the original exception type and stack trace are dropped.
        val value1 = ValueHolder<RequestResult<String>>(RequestResult.Error(IllegalStateException(err.message)))
        errorResult.setValue(value1)
        Log.e(handler.tag, "error: " + err.message)
    }
}
