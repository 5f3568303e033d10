/*
 * Returns the constant false on every call, as a no-argument Boolean function.
 */
package app.alert.defaults

object BooleanFalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
