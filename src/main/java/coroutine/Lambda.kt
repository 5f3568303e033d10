/*
 * Base for function objects that are also continuations, exposing their parameter count through
 * arity.
 */
package coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class Lambda(override val arity: Int, completion: Continuation<Any?>?) :
    ContinuationBase(completion), FunctionBase<Any?> {
    public constructor(arity: Int) : this(arity, null)

    /**
     * Without a completion the object prints as a lambda signature via Reflection; otherwise the
     * inherited toString is used.
     */
    override fun toString(): String =
        if (completion == null) Reflection.renderLambdaToString(this) else super.toString()
}
