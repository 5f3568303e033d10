/*
 * A shared Boolean callback that ignores its argument and has no effect.
 */
package app.ipc.ui2

object NoOpBooleanHandler : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {}
}
