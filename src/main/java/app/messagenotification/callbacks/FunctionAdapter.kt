package app.messagenotification.callbacks

import app.functions.Combiner
import app.result2.Resource

/**
 * Each result is cast to Resource, so a mapper returning anything else throws ClassCastException.
 */
class FunctionAdapter(
    private val kind: Int,
    private val mapper: Function2<Any?, Any?, Any?>,
) : Combiner<Any?, Any?, Resource<*>> {
    // Every kind delegates to the wrapped function in the same way
    override fun apply(t1: Any?, t2: Any?): Resource<*> = when (kind) {
        0 -> mapper(t1, t2) as Resource<*>
        1 -> mapper(t1, t2) as Resource<*>
        else -> mapper(t1, t2) as Resource<*>
    }
}
