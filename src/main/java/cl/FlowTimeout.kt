package cl

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.timeout
import kotlin.time.Duration.Companion.seconds

/** Fails the flow with a TimeoutCancellationException when no value arrives within [seconds]. */
@OptIn(FlowPreview::class)
fun <T> Flow<T>.O(seconds: Long): Flow<T> = timeout(seconds.seconds)
