package app.request

import java.lang.Void

/**
 * The incoming string is ignored; onSuccess is called without a value.
 */
class SuccessCallback(private val callback: DeferredRequest.ResultCallback<Void>) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback.onSuccess()
    }
}
