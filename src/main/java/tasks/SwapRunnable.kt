package tasks

import app.device.state2.LiveChannelPlayEntity

/**
 * Posted 300 ms after a live tile was dragged onto another: both swapped players get their
 * default play and stop conditions back (kind 1 is the live grid's swap).
 */
class SwapRunnable(
    private val kind: Int,
    private val first: LiveChannelPlayEntity?,
    private val second: LiveChannelPlayEntity?
) : Runnable {
    override fun run() {
        first?.controller?.setDefaultConditions()
        second?.controller?.setDefaultConditions()
    }
}
