package app.bellazo

import io.reactivex.rxjava3.functions.Consumer

/**
 * Adapts a Kotlin function to the Consumer consumer interface. The callback's return value is
 * discarded.
 */
class ConsumerDispatcher<T : Any>(
    private val index: Int,
    private val callback: (T) -> Any?
) : Consumer<T> {
    override fun accept(param: T) {
        when (index) {
            0 -> callback(param)
            1 -> callback(param)
            2 -> callback(param)
            3 -> callback(param)
            4 -> callback(param)
            5 -> callback(param)
            6 -> callback(param)
            else -> callback(param)
        }
    }
}
