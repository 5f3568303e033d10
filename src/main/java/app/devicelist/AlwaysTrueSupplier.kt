/*
 * A stateless function object whose invoke returns true on every call.
 */
package app.devicelist

object AlwaysTrueSupplier : () -> Boolean {

    override fun invoke(): Boolean = true
}
