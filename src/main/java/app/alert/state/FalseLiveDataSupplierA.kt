/*
 * Creates a new MutableLiveData holding false on each call, never a shared instance.
 */
package app.alert.state

import androidx.lifecycle.MutableLiveData

object FalseLiveDataSupplierA : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData(false)
}
