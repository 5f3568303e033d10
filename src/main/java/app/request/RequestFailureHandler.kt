package app.request

import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope

class RequestFailureHandler(@JvmField val continuation: ProducerScope<String>) : (String, String?, String?) -> Unit {
    override fun invoke(code: String, msg: String?, body: String?) {
        // Logs the failure, then cancels this producer with a RequestFailedException holding code,
        // msg and body.
        Log.e("RequestSender", "onFailed, code: $code, msg: $msg, body: $body")
        val exception = RequestFailedException(code, msg, body)
        continuation.cancel("onFailed", exception)
    }
}
