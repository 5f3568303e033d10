/*
 * Stateless singleton that always returns false; PlaybackListListener installs it as each player's
 * second flag provider.
 */
package app.nvr.playback

object FalseCallbackSecond : () -> Boolean {

    override fun invoke(): Boolean = false
}
