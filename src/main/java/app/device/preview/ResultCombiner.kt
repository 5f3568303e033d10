package app.device.preview

import app.result2.Resource
import io.reactivex.rxjava3.functions.BiFunction

/** Applies [function] to both values and returns its result as a [Resource]. */
class ResultCombiner(
    val kind: Int,
    val function: (Any?, Any?) -> Any?,
) : BiFunction<Any?, Any?, Resource<*>?> {

    /**
     * A null result passes through as null; any other non-Resource value fails the cast.
     */
    override fun apply(param1: Any?, param2: Any?): Resource<*>? = when (kind) {
        0 -> function(param1, param2) as Resource<*>?
        1 -> function(param1, param2) as Resource<*>?
        else -> function(param1, param2) as Resource<*>?
    }
}
