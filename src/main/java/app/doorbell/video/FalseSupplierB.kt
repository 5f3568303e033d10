/*
 * Singleton supplier that returns false on every call.
 */
package app.doorbell.video

object FalseSupplierB : () -> Boolean {
    override fun invoke(): Boolean = false
}
