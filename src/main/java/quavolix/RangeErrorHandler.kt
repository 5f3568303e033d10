/*
 * Reports a failed range request: it posts false to the boolean LiveData before posting the error
 * event with the throwable's message, then logs that message.
 */
package quavolix

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import com.tencent.mars.xlog.Log
import app.result2.Resource

class RangeErrorHandler(
    private val booleanLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val repository: PrivacyZoneRepository
) : Function1<Throwable, kotlin.Unit> {
    override fun invoke(t: Throwable) {
        booleanLiveData.value = Event(false)
        errorLiveData.value = Event(Resource.Error(IllegalStateException(t.message)))
        Log.e("QuavoLixRepository", "error:${t.message}")

    }
}
