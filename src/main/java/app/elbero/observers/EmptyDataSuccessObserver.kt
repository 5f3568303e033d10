/*
 * Handles a finished empty-body request: the loading flag is always cleared, but only a Success
 * result is forwarded to the result LiveData.
 */
package app.elbero.observers

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

/**
 * EmptyData 成功观察者
 * 处理空数据响应的成功情况
 */
class EmptyDataSuccessObserver(
    private val loadingState: MutableLiveData<Event<Boolean>>,
    private val resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
) : (Resource<EmptyData>) -> Unit {
    override fun invoke(result: Resource<EmptyData>) {
        loadingState.value = Event(false)
        // Any other Resource subtype posts nothing.
        if (result is Resource.Success<*>) {
            resultLiveData.value = Event(result)
        }
    }
}
