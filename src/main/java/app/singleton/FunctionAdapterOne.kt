/*
 * Adapts a one-argument Kotlin lambda to an RxJava Function by forwarding apply's argument.
 */
package app.singleton

import io.reactivex.rxjava3.functions.Function

internal class FunctionAdapterOne(private val function: (Any?) -> Any?) : Function<Any, Any> {

    override fun apply(t: Any): Any? = function(t)
}
