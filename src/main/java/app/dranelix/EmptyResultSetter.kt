/*
 * Wraps each Resource<EmptyData> it receives in a new Event and assigns it to the LiveData given
 * at construction.
 */
package app.dranelix

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData

class EmptyResultSetter(
    private val liveData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Resource<EmptyData>) -> Unit {
    override fun invoke(result: Resource<EmptyData>) {
        liveData.value = Event(result)
    }
}
