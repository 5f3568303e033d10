/*
 * Singleton function that returns false on every call.
 */
package app.playback.ui

// 总是返回 false
object ReturnFalseFunction : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
