/*
 * A singleton no-argument callback; every invoke returns Unit and changes nothing.
 */
package app.playback.callbacks

object NoOpAction4 : () -> Unit {
    override fun invoke() = Unit
}
