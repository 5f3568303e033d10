/*
 * A shared (String, Boolean) callback that ignores both arguments and does nothing.
 */
package app.ipc.ui2

internal object StringBooleanConsumer : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {}
}
