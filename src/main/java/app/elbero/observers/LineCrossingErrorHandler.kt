/*
 * Reports a failed LineCrossing request: clears the loading flag, posts an error carrying only the
 * throwable's message to errorLiveData, and logs that message under the ElbeRoRepository tag.
 */
package app.elbero.observers

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.tencent.mars.xlog.Log

/**
 * LineCrossing 错误处理器
 */
class LineCrossingErrorHandler(
    private val loadingState: MutableLiveData<Event<Boolean>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val repository: LineCrossingRepository,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        loadingState.value = Event(false)
        errorLiveData.value = Event(Resource.Error(IllegalStateException(e.message)))
        Log.e("ElbeRoRepository", "error: ${e.message}")
    }
}
