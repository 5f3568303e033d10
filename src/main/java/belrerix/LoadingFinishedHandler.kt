/*
 * Whatever the resource, success or error, posts Event(false) to the view model's flagLiveData.
 */
package belrerix

import app.bean.Event
import app.result2.Resource

internal class LoadingFinishedHandler(private val repository: SubPageViewModel) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        repository.flagLiveData.value = Event(false)
    }
}
