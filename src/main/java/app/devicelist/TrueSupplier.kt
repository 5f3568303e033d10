/*
 * A stateless singleton whose invoke returns true on every call.
 */
package app.devicelist

object TrueSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
