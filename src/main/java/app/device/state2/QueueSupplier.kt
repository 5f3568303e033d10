/*
 * Builds a new string-list LiveData with no value, so the queue stays null until posted.
 */
package app.device.state2

import androidx.lifecycle.MutableLiveData

object QueueSupplier : () -> MutableLiveData<List<String>> {
    override operator fun invoke() = MutableLiveData<List<String>>()
}
