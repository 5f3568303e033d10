/*
 * Sends one token-deletion request over a newly opened connection and logs the outcome. run builds
 * a channelFlow whose producer runs on the IO dispatcher. It serializes the request, hands it to
 * the native call and suspends until a callback closes the channel. onStart opens the connection
 * first, onCompletion schedules its teardown, catch logs any failure and the collector logs each
 * reply.
 */
package app.delauth

import app.connection.RsConnection
import handler.ResultHandler
import app.json.JsonUtils
import com.module.core.bean.BaseRequest
import com.module.core.bean.DelAuthTokenRequestBody
import com.module.core.utils.JniCallUtil
import com.tencent.mars.xlog.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import net.zalvadex.RegionPortDelegate

internal class SendRequestJob(
    private val body: DelAuthTokenRequestBody,
    private val channel: DelAuthDedicatedChannel,
    private val regionCode: String
) {

    suspend fun run() {
        val resultFlow = channelFlow {
            BuildRequestJob(body, this@SendRequestJob.channel).run(this)
        }.flowOn(Dispatchers.IO)

        // Order matters: onStart sets channel.connection before the producer reads its session id.
        // catch comes after onCompletion, so teardown still runs and sees the error, and run
        // returns normally instead of throwing it.
        resultFlow
            .onStart { InitConnectionJob(channel, regionCode).run() }
            .onCompletion { CompletionJob(channel).run(it) }
            .catch { ErrorLogJob().run(it) }
            .collect(LogCollector)
    }

    private class BuildRequestJob(
        private val body: DelAuthTokenRequestBody,
        private val channel: DelAuthDedicatedChannel
    ) {

        suspend fun run(scope: ProducerScope<String>) {
            // The body is serialized on its own and nested as a JSON string inside the BaseRequest
            // envelope, next to the path.
            val json = JsonUtils.toJson(BaseRequest("/usr/del_auth_token", JsonUtils.toJson(body)))
            JniCallUtil.operateCall(channel.connection.connSessionId, json, JniCallbackSetup(scope))
            // Suspends until JsonResultHandler or FailureHandler closes the channel; without it
            // the producer would return and the flow would end before any reply.
            scope.awaitClose()
        }

        private class JniCallbackSetup(
            private val scope: ProducerScope<String>
        ) : Function1<ResultHandler, Unit> {

            override fun invoke(request: ResultHandler) = with(request) {
                onSuccess = JsonResultHandler(scope)
                onError = FailureHandler(scope)
            }
        }
    }

    private class InitConnectionJob(
        private val channel: DelAuthDedicatedChannel,
        private val regionCode: String
    ) {

        fun run() {
            Log.i("DelAuthDedicatedChannel", "onStart, init RSConnection first")
            // An empty region code is only logged; the connection is still built, with the path
            // alone as its URL.
            if (regionCode.isEmpty()) {
                Log.e("DelAuthDedicatedChannel", "Error!!! regionCode is Empty!")
            }
            val tgcUrl = "$regionCode${RegionPortDelegate.getPath()}"
            val rs = RsConnection(tgcUrl, RegionPortDelegate.getPort(regionCode), RegionPortDelegate.getSignature())
            rs.connect()
            channel.connection = rs
        }
    }

    private class CompletionJob(private val channel: DelAuthDedicatedChannel) {

        fun run(cause: Throwable?) {
            Log.i("DelAuthDedicatedChannel", "onCompletion, destroy RSConnection")
            channel.scope.launch { DestroyChannelJob(channel).run() }
        }
    }

    private class ErrorLogJob {

        fun run(cause: Throwable) {
            Log.printErrStackTrace("DelAuthDedicatedChannel", cause, "Flow Error")
        }
    }

    private object LogCollector : FlowCollector<String> {

        override suspend fun emit(value: String) {
            Log.d("DelAuthDedicatedChannel", "collect, json: $value")
        }
    }
}
