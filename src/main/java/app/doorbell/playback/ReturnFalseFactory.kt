/*
 * A shared no-argument function object; every call returns false.
 */
package app.doorbell.playback

object ReturnFalseFactory : () -> Boolean {
    override fun invoke(): Boolean = false
}
