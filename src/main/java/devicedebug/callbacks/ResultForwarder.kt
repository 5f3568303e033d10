/*
 * Clears the loading flag after an EmptyData request and, only on Success, emits an Event with a
 * null payload on saveResult; an Error publishes nothing more.
 */
package devicedebug.callbacks

import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

internal class ResultForwarder(
    private val repository: DeviceDebugRepository
) : (Resource<EmptyData>) -> Unit {
    override fun invoke(it: Resource<EmptyData>) {
        repository.loading.value = Event(false)
        if (it is Resource.Success) {
            repository.saveResult.value = Event<String?>(null)
        }
    }
}
