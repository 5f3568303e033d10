/*
 * A zero-argument function object whose invocation always returns true.
 */
package app.ipc.ui

object DefaultTrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
