/*
 * Reports a failed empty-body request: clears the loading flag, then posts an error whose
 * IllegalStateException carries only the throwable's message.
 */
package app.elbero.observers

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

/**
 * EmptyData 错误观察者
 * 处理请求失败的情况
 */
class EmptyDataErrorObserver(
    private val loadingState: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Both writes use setValue, which LiveData allows only on the main thread.
        loadingState.value = Event(false)
        resultLiveData.value = Event(
            Resource.Error(IllegalStateException(e.message))
        )
    }
}
