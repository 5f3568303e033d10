/*
 * Success callback that passes a JSON reply to a producer scope.
 */
package app.delauth

import kotlinx.coroutines.channels.ProducerScope

internal class JsonResultHandler(
    private val resultFlow: ProducerScope<String>
) : Function1<String, Unit> {

    override fun invoke(json: String) {
        resultFlow.trySend(json)
        // Closing the channel ends awaitClose in the producer, which completes the flow.
        resultFlow.channel.close()
    }
}
