/*
 * Handles a thrown error by posting Event(false) to loadingLiveData and its message, or an empty
 * string, to errorLiveData, without logging.
 */
package watermark.lambdas

import app.bean.Event

class WaterMarkFailureHandler(
    private val repository: WaterMarkRepository
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        repository.loadingLiveData.value = Event(false)
        repository.errorLiveData.value = Event(it.message ?: "")
    }
}
