package androidx.recyclerview.widget

import androidx.lifecycle.MutableLiveData
import app.result2.Resource

/**
 * Outlined result helpers of the settings screens.
 */
object LoadResults {
    /** Posts the loading state, then tells whether the (non-null) result is a success. */
    @JvmStatic
    fun <T> postThenIsSuccess(liveData: MutableLiveData<T>, value: T, result: Any?, name: String, checked: Any?): Boolean {
        liveData.value = value
        checkNotNull(result) { name }
        return checked is Resource.Success<*>
    }

    /** The prefix in the builder followed by the error's message. */
    @JvmStatic
    fun errorText(error: Throwable, prefix: StringBuilder): String = prefix.append(error.message).toString()
}
