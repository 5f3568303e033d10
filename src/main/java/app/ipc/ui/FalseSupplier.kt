/*
 * A zero-argument function object whose invocation always returns false.
 */
package app.ipc.ui

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
