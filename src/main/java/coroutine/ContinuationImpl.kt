/*
 * Base continuation that carries a coroutine context and caches the continuation returned by that
 * context's interceptor. The context comes from the constructor or, in the one-argument form, from
 * the completion. intercepted() looks up the interceptor once and reuses the result, and
 * releaseIntercepted() hands a wrapper back to the interceptor and stores Sentinel in the cache.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

public abstract class ContinuationImpl(
    completion: Continuation<Any?>?,
    private val _context: CoroutineContext?
) : BaseContinuation(completion) {
    public constructor(completion: Continuation<Any?>?) : this(completion, completion?.context)

    public override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null

    /**
     * When the context has no interceptor, the continuation itself is cached and returned.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(this) ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // Only a wrapper distinct from this came from an interceptor, so only that case is
        // released; the !! requires the interceptor to still be in the context.
        if (intercepted != null && intercepted !== this) {
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        }
        this.intercepted = Sentinel
    }
}
