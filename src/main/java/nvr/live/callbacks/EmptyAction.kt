/*
 * A shared no-argument callback that does nothing when invoked.
 */
package nvr.live.callbacks

object EmptyAction : Function0<Unit> {
    override fun invoke() {}
}
