/*
 * Finishes a load that returns no data: completeEvent fires only when
 * LoadResults.postThenIsSuccess returns true for the result, given the loading event and
 * Event(false).
 */
package app.wdr

import androidx.recyclerview.widget.LoadResults
import app.bean.Event
import app.result2.Resource

class WdrCompleteHandler(private val repository: WdrRepository) : (Resource<Any?>) -> Unit {
    override fun invoke(result: Resource<Any?>) {
        if (LoadResults.postThenIsSuccess(repository.loadingEvent, Event(false), result, "it", result)) {
            repository.completeEvent.value = Event(Unit)
        }
    }

}
