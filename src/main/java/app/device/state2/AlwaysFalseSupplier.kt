/*
 * Function object whose invoke always returns false.
 */
package app.device.state2

object AlwaysFalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
