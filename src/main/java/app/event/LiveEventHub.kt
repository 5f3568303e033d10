package app.event

import sellevia.EventBus

/** The click dispatchers' name for [EventBus] channels. */
object LiveEventHub {
    fun event(key: String): EventBus.Channel<Any> = EventBus.get(key)
}
