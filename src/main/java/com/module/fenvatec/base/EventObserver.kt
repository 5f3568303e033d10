package com.module.fenvatec.base

import androidx.lifecycle.Observer
import app.bean.Event

/**
 * Invokes [onEventUnhandled] only for event content that has not been handled yet.
 */
class EventObserver<T>(private val onEventUnhandled: (T) -> Unit) :
    Observer<Event<T>> {

    /**
     * The event is marked handled before delivery, so a later observer or redelivery of the same
     * Event gets nothing. Null events and null content are ignored.
     */
    override fun onChanged(event: Event<T>) {
        if (event != null) {
            val content = if (event.hasBeenHandled) {
                null
            } else {
                event.hasBeenHandled = true
                event.content
            }
            content?.let {
                onEventUnhandled(it)
            }
        }
    }
}
