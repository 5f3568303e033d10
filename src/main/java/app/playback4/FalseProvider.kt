/*
 * A singleton function object whose invoke always returns false.
 */
package app.playback4

object FalseProvider : () -> Boolean {
    override fun invoke(): Boolean = false
}
