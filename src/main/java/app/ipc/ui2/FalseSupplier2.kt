/*
 * A stateless singleton function that always returns false when called.
 */
package app.ipc.ui2

internal object FalseSupplier2 : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
