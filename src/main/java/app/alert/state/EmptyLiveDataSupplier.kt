/*
 * Creates a new MutableLiveData with no value set on each call.
 */
package app.alert.state

import androidx.lifecycle.MutableLiveData

object EmptyLiveDataSupplier : () -> MutableLiveData<Any> {
    override fun invoke(): MutableLiveData<Any> = MutableLiveData()
}
