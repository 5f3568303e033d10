package app.alert.state

class PlaybackRunnable(
    private val target: BasePlayViewModel,
    private val kind: Int
) : Runnable {
    override fun run() {
        // kind 0 resets loading; any other kind flags the surface once the target is ready
        when (kind) {
            0 -> target.hideLoading()
            else -> {
                // When the target is not ready nothing happens, and hasSurface is never cleared
                // here.
                if (target.isReady) {
                    target.hasSurface = true
                }

            }
        }
    }
}
