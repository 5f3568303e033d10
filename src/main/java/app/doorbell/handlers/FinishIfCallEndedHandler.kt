/*
 * Finishes the activity once playback stops, but only during a call operation and only when the
 * view model also reports that nothing is playing.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity

class FinishIfCallEndedHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val isPlaying = value as Boolean
        if (isPlaying) return
        if (activity.viewModel.opType.value != "call") return
        if (activity.viewModel.isPlaying) return
        activity.finish()
    }
}
