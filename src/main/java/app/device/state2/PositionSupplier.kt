/*
 * Builds a new Long LiveData with no value, so position reads null until set.
 */
package app.device.state2

import androidx.lifecycle.MutableLiveData

object PositionSupplier : () -> MutableLiveData<Long> {
    override operator fun invoke() = MutableLiveData<Long>()
}
