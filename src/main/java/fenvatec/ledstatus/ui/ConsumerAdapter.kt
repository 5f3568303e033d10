/*
 * Wraps a Kotlin function as an RxJava Consumer: accept passes each item to the callback and
 * discards the callback's return value.
 */
package fenvatec.ledstatus.ui

import io.reactivex.rxjava3.functions.Consumer

class ConsumerAdapter<T : Any, R>(
    private val type: Int,
    private val callback: (T) -> R,
) : Consumer<T> {
    override fun accept(arg: T) {
        // All four branches make the same call, so the value of type does not change the outcome.
        when(type) {
            0 -> {
                callback.invoke(arg)
            }
            1 -> {
                callback.invoke(arg)
            }
            2 -> {
                callback.invoke(arg)
            }

            else -> {
                callback.invoke(arg)
            }
        }
    }
}
