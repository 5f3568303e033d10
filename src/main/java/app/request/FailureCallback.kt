/*
 * Adapts a three-string failure callback to an RxJava emitter: each call ends the stream with a
 * RequestFailedException built from the three values.
 */
package app.request

import com.module.data.error.RequestFailedException
import io.reactivex.rxjava3.core.ObservableEmitter
import java.lang.Void

class FailureCallback(private val callback: ObservableEmitter<Void>) : (String, String?, String?) -> Unit {
    override fun invoke(p1: String, p2: String?, p3: String?) {
        callback.onError(RequestFailedException(p1, p2, p3))
    }
}
