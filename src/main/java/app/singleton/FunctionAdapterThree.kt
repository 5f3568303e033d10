/*
 * Wraps a one-argument Kotlin lambda as an RxJava Function, passing each applied value straight
 * through.
 */
package app.singleton

import io.reactivex.rxjava3.functions.Function

internal class FunctionAdapterThree(private val function: (Any?) -> Any?) : Function<Any, Any> {

    override fun apply(t: Any): Any? = function(t)
}
