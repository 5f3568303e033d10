/*
 * Ignores its argument and sets Event(false) on the loading LiveData, ending the loading state.
 */
package app.fenvatec.delete

import androidx.lifecycle.MutableLiveData
import app.bean.Event

class LoadingResetter(
    private val liveData: MutableLiveData<Event<Boolean>>
) : Function1<MutableLiveData<*>, Unit> {
    override fun invoke(value: MutableLiveData<*>) {
        liveData.value = Event(false)
    }
}
