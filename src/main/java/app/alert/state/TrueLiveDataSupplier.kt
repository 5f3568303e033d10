/*
 * Creates a new MutableLiveData holding true on each call, never a shared instance.
 */
package app.alert.state

import androidx.lifecycle.MutableLiveData

object TrueLiveDataSupplier : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(true)
}
