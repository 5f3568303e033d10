/*
 * Stateless singleton that always returns false; PlaybackListListener installs it as each player's
 * first flag provider.
 */
package app.nvr.playback

object FalseCallbackFirst : () -> Boolean {

    override fun invoke(): Boolean = false
}
