package app.delauth

import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.channels.ProducerScope

internal class FailureHandler(
    private val resultFlow: ProducerScope<String>
) : Function3<String, String?, String?, Unit> {

    override fun invoke(code: String, errorMsg: String?, rawData: String?) {
        Log.e("DelAuthDedicatedChannel", "onFailed, code: $code, msg: $errorMsg, body: $rawData")
        // Like the result path, this closes the producer, with the error as its cause.
        resultFlow.close(RequestFailedException(code, errorMsg, rawData))
    }
}
