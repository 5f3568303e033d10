/*
 * Supplies a new MutableLiveData holding false on each call, typed as Any.
 */
package app.alert.state

import androidx.lifecycle.MutableLiveData

object FalseFlagLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData(false)
}
