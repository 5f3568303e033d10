/*
 * Clears the enabled flag, then forwards the given result unchanged, success or error alike, to
 * resultData inside a new Event.
 */
package app.lanrara.ui

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class HandleResultFunction(
    private val enabled: MutableLiveData<Event<Boolean>>,
    private val resultData: MutableLiveData<Event<Resource<EmptyData>>>
) : (Resource<EmptyData>) -> Unit {
    override fun invoke(p1: Resource<EmptyData>) {
        enabled.value = Event(false)
        resultData.value = Event(p1)
    }
}
