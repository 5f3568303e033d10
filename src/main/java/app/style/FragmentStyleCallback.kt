package app.style

/**
 * Told when a guide overlay goes up and when it is removed, so the host can recolour the system
 * bars to match the overlay and back.
 */
interface FragmentStyleCallback {
    /** The overlay is shown: the bars take the overlay's colour. */
    fun applyStatusBarColor()

    /** The overlay is removed: the bars get the screen's own colours back. */
    fun applyToolbarColor()
}
