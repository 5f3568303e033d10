/*
 * Forwards each Long value to the wrapped callback, or does nothing when it is null.
 */
package app.noop

class LongCallbackWrapper(
    private val callback: ((Long) -> Unit)?
) : (Long) -> Unit {
    override fun invoke(value: Long) {
        callback?.invoke(value)
    }
}
