/*
 * Stops playback only if it is running: it stops the player, clears isPlaying, resets the dialog
 * timer and cancels the progress timer's pending tick. It leaves the play icon and seek bar
 * untouched.
 */
package app.widget

class RecordStopLambda(
    val recorder: RecorderBuilder,
    val dialog: RecordDialog
) : () -> Unit {
    override fun invoke() {
        if (recorder.isPlaying) {
            recorder.mAudioPlay.stop()
            recorder.isPlaying = false
            dialog.resetTimer()
            val progressTimer = recorder.progressTimer
            if (progressTimer != null) {
                val tickRunnable = progressTimer.ticker
                if (tickRunnable != null) {
                    progressTimer.handler.removeCallbacks(tickRunnable)
                }
                progressTimer.ticker = null
                progressTimer.action = null
            }
        }
    }
}
