/*
 * Singleton supplier that returns false on every call, with no other effect.
 */
package nvr.live.callbacks

object FalseProvider : Function0<Boolean> {
    override fun invoke(): Boolean = false
}
