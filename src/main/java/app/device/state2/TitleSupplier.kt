/*
 * Builds a new String LiveData with no value, so title reads null until set.
 */
package app.device.state2

import androidx.lifecycle.MutableLiveData

object TitleSupplier : () -> MutableLiveData<String> {
    override operator fun invoke() = MutableLiveData<String>()
}
