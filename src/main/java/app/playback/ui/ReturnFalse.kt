/*
 * Stateless callback object that answers false on every call.
 */
package app.playback.ui

object ReturnFalse : () -> Boolean {
    override fun invoke(): Boolean = false
}
