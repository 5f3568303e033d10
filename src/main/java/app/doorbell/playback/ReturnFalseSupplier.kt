/*
 * A stateless singleton function whose each call returns false.
 */
package app.doorbell.playback

object ReturnFalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
