/*
 * A singleton no-argument callback that ignores each call and returns Unit.
 */
package app.playback.callbacks

object NoOpAction3 : () -> Unit {
    override fun invoke() = Unit
}
