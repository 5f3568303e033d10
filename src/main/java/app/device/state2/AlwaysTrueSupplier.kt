/*
 * Function object whose invoke always returns true.
 */
package app.device.state2

object AlwaysTrueSupplier : () -> Boolean {
    override fun invoke(): Boolean = true
}
