package app.repository

import io.reactivex.rxjava3.functions.Function

/**
 * Shared entry for device-parameter requests; its mappers adapt a parse or result function to
 * the Rx map operator.
 */
class ParamRepository {

    /** Applies mapper to each value; a null result is not allowed in an Rx stream. */
    class ResponseMapper<T : Any, R : Any>(private val mapper: (T) -> R?) : Function<T, R> {
        override fun apply(t: T): R = mapper(t)!!
    }

    companion object {
        val instanceHolder = lazy { ParamRepository() }

        fun getInstance(): ParamRepository = instanceHolder.value
    }
}
