/*
 * On a save failure, sets flagLiveData to Event(false) and emits an Error whose
 * IllegalStateException carries only the throwable's message.
 */
package app.prompt

import app.bean.Event
import app.result2.Resource

class SaveErrorHandler(
    private val repository: PromptVolumeState
) : (Throwable) -> Unit {
    override fun invoke(It: Throwable) {
        repository.run {
            flagLiveData.value = Event(false)
            saveLiveData.value = Event(Resource.Error(IllegalStateException(It.message)))
        }
    }
}
