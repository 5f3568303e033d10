package app.delauth

import com.google.android.gms.internal.measurement.c0_2
import kotlinx.coroutines.channels.ProducerScope

internal class JsonResultHandler(
    private val callbacks: c0_2,
    private val resultFlow: ProducerScope<String>
) : Function1<String, Unit> {

    override fun invoke(json: String) {
        resultFlow.trySend(json)
        // the holder keeps its callbacks in untyped fields
        (callbacks.a as (() -> Unit)?)?.invoke()
        // Closing the channel ends awaitClose in the producer, so the flow completes after one
        // result.
        resultFlow.channel.close()
    }
}
