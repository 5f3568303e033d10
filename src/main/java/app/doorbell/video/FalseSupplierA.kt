/*
 * Stateless function object whose invoke always returns false.
 */
package app.doorbell.video

object FalseSupplierA : () -> Boolean {
    override fun invoke(): Boolean = false
}
