/*
 * Boolean supplier that returns false on every call.
 */
package app.device.state2

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
