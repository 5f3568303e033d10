/*
 * Singleton no-op callback; invoking it has no effect and returns Unit.
 */
package nvr.live.callbacks

object EmptyActionAlt : Function0<Unit> {
    override fun invoke() {}
}
