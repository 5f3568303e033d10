/*
 * On any error, posts Event(false) to the view model's flagLiveData.
 */
package belrerix

import app.bean.Event

internal class LoadingFailedHandler(private val repository: SubPageViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        repository.flagLiveData.value = Event(false)
    }
}
