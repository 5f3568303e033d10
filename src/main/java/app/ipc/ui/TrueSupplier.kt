/*
 * A zero-argument function object whose invocation always returns true.
 */
package app.ipc.ui

object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
