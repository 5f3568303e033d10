package app.request

import io.reactivex.rxjava3.core.ObservableEmitter
import java.lang.Void

/**
 * The incoming string is ignored; the request completes without a value.
 */
class SuccessCallback(private val callback: ObservableEmitter<Void>) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback.onComplete()
    }
}
