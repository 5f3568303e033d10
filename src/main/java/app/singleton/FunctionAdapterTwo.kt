/*
 * Lets a one-argument Kotlin lambda serve as an RxJava Function; apply simply calls it.
 */
package app.singleton

import io.reactivex.rxjava3.functions.Function

internal class FunctionAdapterTwo(private val function: (Any?) -> Any?) : Function<Any, Any> {

    override fun apply(t: Any): Any? = function(t)
}
