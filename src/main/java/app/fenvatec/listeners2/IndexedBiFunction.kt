/*
 * Adapts a two-argument Kotlin lambda to an RxJava BiFunction, passing both values straight to it
 * and returning its Resource.
 */
package app.fenvatec.listeners2

import io.reactivex.rxjava3.functions.BiFunction
import app.result2.Resource

class IndexedBiFunction(
    val index: Int,
    val function:(Any?, Any?) -> Resource<*>
):BiFunction<Any, Any, Resource<*>>{
    // Every index applies the same function
    override fun apply(t1: Any, t2: Any): Resource<*> {
        return function(t1, t2)
    }
}
