/*
 * Supplies a new String MutableLiveData that starts out empty, on each call.
 */
package app.alert.state

import androidx.lifecycle.MutableLiveData

object EmptyStringLiveDataFactory : () -> Any {
    override fun invoke(): Any = MutableLiveData<String>("")
}
