/*
 * A shared no-argument callback whose invoke does nothing at all.
 */
package app.playback.callbacks

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Does nothing
    }
}
