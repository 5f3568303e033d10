/*
 * Error path for the add-total request: it publishes the throwable's message, or an empty string,
 * reports failure to the callback, and logs the message.
 */
package app.lullaby2

import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import app.event.ValueHolder

class AddTotalErrorHandler(
    val errorLiveData: MutableLiveData<ValueHolder<String>>,
    val repository: LullabyRepository,
    val callback: (Boolean) -> Unit
) :(Any) -> Unit{

    override fun invoke(p1: Any) {
        // The argument is expected to be a Throwable, and any other type makes this cast throw.
        val throwable = p1 as Throwable
        val message = throwable.message ?: ""
        errorLiveData.value = (ValueHolder(message))
        callback(false)
        Log.e(repository.logTag, "addTotal failed: ${throwable.message}")
    }
}
