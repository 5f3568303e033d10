/*
 * Passes JSON to the producer and closes its channel, so only the first call emits.
 */
package app.request

import kotlinx.coroutines.channels.ProducerScope

class JsonResultHandler(@JvmField val continuation: ProducerScope<String>) : (String) -> Unit {
    override fun invoke(json: String) {
        continuation.trySend(json)
        continuation.channel.close(null)
    }
}
