package app.wdr

import androidx.recyclerview.widget.a_2
import app.bean.Event
import app.result2.Resource

/**
 * Fires completeEvent only in the first branch; otherwise nothing is emitted.
 */
class WdrCompleteHandler(private val repository: WdrRepository) : (Resource<Any?>) -> Unit {
    override fun invoke(result: Resource<Any?>) {
        if (a_2.e(repository.loadingEvent, Event(false), result, "it", result)) {
            repository.completeEvent.value = Event(Unit)
        }
    }

}
