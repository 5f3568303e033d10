/*
 * Adapts a Kotlin two-argument function to RxJava's BiFunction for use in Observable.zip. Every
 * kind value, unlisted ones included, calls the same mapper with the pair unchanged.
 */
package app.aboutdevice.callbacks

import app.result2.Resource
import io.reactivex.rxjava3.functions.BiFunction

class ResultCombiner<T1, T2>(
    private val kind: Int,
    private val mapper: Function2<T1, T2, Resource<*>>
) : BiFunction<T1, T2, Resource<*>> {
    override fun apply(t1: T1, t2: T2): Resource<*> {
        when (kind) {
            0 -> {
                return mapper(t1, t2)
            }
            1 -> {
                return mapper(t1, t2)
            }
            else -> return mapper(t1, t2)
        }
    }
}
