/*
 * Adapts a Kotlin function to an RxJava Consumer, so each emitted value is handed to that
 * function.
 */
package app.remote.touch

import io.reactivex.rxjava3.functions.Consumer

class FunctionConsumer<T : Any>(
    private val type: Int,
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(timeStr: T) {
        // Every branch, else included, makes the same call, so type does not change the outcome.
        when (type) {
            0 -> {
                function(timeStr)
            }

            1 -> {
                function(timeStr)
            }

            2 -> {
                function(timeStr)
            }

            else -> function(timeStr)
        }
    }
}
