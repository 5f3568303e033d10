/*
 * A shared no-argument function that always returns false.
 */
package app.ipc.ui2

internal object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
