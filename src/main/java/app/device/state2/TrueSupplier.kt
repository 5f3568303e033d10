/*
 * Boolean supplier that returns true on every call.
 */
package app.device.state2

object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
