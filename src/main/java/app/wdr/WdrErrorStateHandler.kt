/*
 * Works like WdrErrorLogger but without logging: it clears loading and reports the message, empty
 * if null.
 */
package app.wdr

import app.bean.Event

class WdrErrorStateHandler(private val repository: WdrRepository) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        repository.loadingEvent.value = Event(false)
        repository.errorEvent.value = Event(e.message ?: "")
    }

}
