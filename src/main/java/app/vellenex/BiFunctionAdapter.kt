/*
 * Adapts a two-argument Kotlin function that yields a Resource into an RxJava BiFunction, passing
 * both inputs straight through and returning its result.
 */
package app.vellenex

import app.result2.Resource
import io.reactivex.rxjava3.functions.BiFunction

class BiFunctionAdapter(private val position: Int, private val f: (a1: Any?, a2: Any?) -> Resource<*>) :
    BiFunction<Any, Any, Any> {
    override fun apply(t1: Any, t2: Any): Any {
        when (position) {
            0 -> return f.invoke(t1, t2)
            1 -> return f.invoke(t1, t2)
            else -> return f.invoke(t1, t2)
        }
    }
}
