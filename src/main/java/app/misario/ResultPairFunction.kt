/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction by delegating each apply call.
 */
package app.misario

import io.reactivex.rxjava3.functions.BiFunction

internal class ResultPairFunction<A : Any, B : Any, R : Any>(
    private val function: (A, B) -> R,
) : BiFunction<A, B, R> {
    override fun apply(a: A, b: B): R {
        return function(a, b)
    }
}
