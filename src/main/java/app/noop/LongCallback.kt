/*
 * Adapter that passes each Long tick on to an optional callback, or drops it when the callback is
 * null.
 */
package app.noop

class LongCallback(
    private val callback: ((Long) -> Unit)?
) : (Long) -> Unit {
    override fun invoke(tick: Long) {
        callback?.invoke(tick)
    }
}
