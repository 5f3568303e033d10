/*
 * A singleton function object whose invoke always returns true.
 */
package app.playback4

object TrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
