/*
 * Error path for the lullaby list load: it clears the loading flag and publishes the throwable's
 * message, or an empty string when it has none.
 */
package app.lullaby2

import androidx.lifecycle.MutableLiveData
import app.event.ValueHolder

class LullabyListErrorHandler(
    val loadingLiveData: MutableLiveData<Boolean>,
    val errorLiveData: MutableLiveData<ValueHolder<String>>
) :(Any) -> Unit{

    override fun invoke(p1: Any) {
        val error = p1 as Throwable
        loadingLiveData.value = false
        val message = error.message ?: ""
        errorLiveData.value = (ValueHolder(message))
    }

}
