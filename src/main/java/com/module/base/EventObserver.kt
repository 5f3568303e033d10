/*
 * Observer that passes each ValueHolder's value to the callback at most once. It marks the holder
 * consumed, so later deliveries of the same holder are ignored.
 */
package com.module.base

import androidx.lifecycle.Observer
import app.event.ValueHolder

class EventObserver<T>(
    private val onEventUnhandled: (T) -> Unit // 提供回调
) : Observer<ValueHolder<T>> {

    override fun onChanged(value: ValueHolder<T>) {
        val content = if (value.consumed) {
            null
        } else {
            value.consumed = true
            value.value
        }
        // A null value is also skipped, though the holder is still marked consumed.
        content?.let {
            onEventUnhandled.invoke(it)
        }
    }
}
