/*
 * Supplies a new Boolean MutableLiveData holding true, on each call.
 */
package app.alert.state

import androidx.lifecycle.MutableLiveData

object TrueLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData<Boolean>(true)
}
