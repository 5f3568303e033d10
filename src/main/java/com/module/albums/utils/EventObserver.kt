/*
 * Wraps a callback as a LiveData observer of ValueHolder events, so each holder's content reaches
 * the callback at most once, however often LiveData redelivers it.
 */
package com.module.albums.utils

import androidx.lifecycle.Observer
import app.event.ValueHolder

class EventObserver<T>(private val callback: (T) -> Unit) : Observer<ValueHolder<T>> {
    override fun onChanged(wrapper: ValueHolder<T>?) {
        if (wrapper != null) {
            // Each event's content is delivered only once
            val data = if (wrapper.hasBeenHandled) {
                null
            } else {
                // The holder is marked before delivery, so a later redelivery of the same holder
                // yields null and is skipped.
                wrapper.hasBeenHandled = true
                wrapper.content
            }
            // A null content is also dropped, yet its holder stays marked handled.
            if (data != null) callback(data)
        }
    }
}
