/*
 * Exposes a Kotlin two-argument function as an RxJava BiFunction. Every branch of the type switch
 * calls fn with the same arguments, so type has no effect on the result.
 */
package app.zaltarix.observers

import io.reactivex.rxjava3.functions.BiFunction

class FunctionBiFunctionAdapter(
    private val type: Int,
    private val fn: Function2<Any?, Any?, Any>
) : BiFunction<Any, Any, Any>{
    override fun apply(t1: Any, t2: Any): Any {
        return when (type) {
            0 -> fn.invoke(t1, t2)
            1 -> fn.invoke(t1, t2)
            2 -> fn.invoke(t1, t2)
            else -> fn.invoke(t1, t2)
        }
    }
}
