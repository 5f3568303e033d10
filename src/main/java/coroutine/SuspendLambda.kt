/*
 * Same shape as Lambda, but built on ContinuationImpl, so a suspend lambda also gets a context and
 * interceptor caching.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class SuspendLambda(public override val arity: Int, completion: Continuation<Any?>?) :
    ContinuationImpl(completion), FunctionBase<Any?> {
    public constructor(arity: Int) : this(arity, null)

    /**
     * Without a completion it prints as a lambda through Reflection; otherwise it uses the
     * inherited continuation toString.
     */
    public override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
