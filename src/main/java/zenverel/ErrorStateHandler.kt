/*
 * On a failure, hides the loading indicator, posts an Error event built from the throwable's
 * message, and logs the throwable under the repository's log tag.
 */
package zenverel

import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import app.bean.Event
import app.result2.Resource

class ErrorStateHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val viewModel: ChannelSettingRepository
) : (Throwable) -> Unit {
    override fun invoke(th: Throwable) {

            val bool = Event(false)

            // LiveData.value is set directly, so this handler must run on the main thread.
            loadingLiveData.value = bool

            // Only the message is carried over, so observers see neither the original exception
            // type nor its stack trace.
            val result = Resource.Error(IllegalStateException(th.message))
            val lastPageSettingData = Event(result)
            errorLiveData.value = lastPageSettingData

            Log.e(viewModel.logTag, "error: $th")

    }
}
