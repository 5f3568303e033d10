/*
 * On a failure, clears the enabled flag, posts an Error whose IllegalStateException carries only
 * the throwable's message, and logs that message under the repository tag.
 */
package app.lanrara.ui

import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import app.bean.Event
import app.result2.Resource

class HandleErrorFunction(
    private val enabled: MutableLiveData<Event<Boolean>>,
    private val errorData: MutableLiveData<Event<Resource<String>>>,
    private val repository: SoundDetectionRepository
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        enabled.value = Event(false)
        errorData.value = Event(Resource.Error(IllegalStateException(p1.message)))
        Log.e("LanraRaRepository", "error:${p1.message}")
    }
}
