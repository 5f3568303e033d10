/*
 * Supplies a new Boolean MutableLiveData holding false, on each call.
 */
package app.alert.state

import androidx.lifecycle.MutableLiveData

object FalseLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData<Boolean>(false)
}
