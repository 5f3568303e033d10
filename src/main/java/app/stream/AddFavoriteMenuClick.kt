package app.stream

/**
 * Menu action slot that the device settings popup never lists, so it does nothing.
 */
object AddFavoriteMenuClick : () -> Unit {
    override fun invoke() {
    }
}
