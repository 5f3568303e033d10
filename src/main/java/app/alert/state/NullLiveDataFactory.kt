/*
 * Supplies a new MutableLiveData with no initial value, on each call.
 */
package app.alert.state

import androidx.lifecycle.MutableLiveData

object NullLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData<Any>()
}
