/*
 * Posts a false loading event to hide the indicator; the liveData argument it receives is ignored.
 */
package zenverel

import androidx.lifecycle.MutableLiveData
import app.bean.Event

class LoadingHideAction(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>
) : (MutableLiveData<*>) -> Unit {
    override fun invoke(liveData: MutableLiveData<*>) {
        val bool = Event(false)
        loadingLiveData.value = bool
    }
}
