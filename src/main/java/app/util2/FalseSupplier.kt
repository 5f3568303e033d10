/*
 * Stateless singleton function that returns false on every call.
 */
package app.util2

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
