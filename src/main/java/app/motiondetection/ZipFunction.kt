/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction; apply passes both values through
 * in argument order.
 */
package app.motiondetection

import io.reactivex.rxjava3.functions.BiFunction

internal class ZipFunction<T1 : Any, T2 : Any, R : Any>(
    private val index: Int,
    private val function: (T1, T2) -> R,
) : BiFunction<T1, T2, R> {
    override fun apply(t1: T1, t2: T2): R {
        return when (index) {
            0 -> function(t1, t2)
            else -> function(t1, t2)
        }
    }
}
