/*
 * Suspends a producer coroutine until its channel is closed, then runs the given cleanup block.
 * Because the block sits in a finally, it also runs when the wait ends by cancellation.
 */
package app.channel.produce

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend inline fun ProducerScope<*>.awaitClose2(crossinline block: () -> Unit):Unit{
    // The suspending context is checked, not the scope's own coroutineContext property
    if (kotlin.coroutines.coroutineContext[Job] !== this)
    // Calls from any other coroutine fail here, before a close handler is registered.
    throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        block()
    }
}
