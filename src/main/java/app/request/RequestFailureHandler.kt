package app.request

import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import app.fenvatec.FenvaTecHelper
import kotlinx.coroutines.channels.ProducerScope

class RequestFailureHandler(@JvmField val continuation: ProducerScope<String>) : (String, String?, String?) -> Unit {
    override fun invoke(code: String, msg: String?, body: String?) {
        // Logs the failure, then passes a RequestFailedException holding code, msg and body to
        // FenvaTecHelper.cancelScope for this producer.
        Log.e("RequestSender", "onFailed, code: $code, msg: $msg, body: $body")
        val exception = RequestFailedException(code, msg, body)
        FenvaTecHelper.cancelScope(continuation, "onFailed", exception)
    }
}
