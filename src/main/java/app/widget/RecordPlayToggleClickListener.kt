/*
 * Toggles playback of the recording from the dialog's play button, choosing the branch by
 * recorder.isPlaying and flipping it each time. Starting shows the pause icon, restarts the
 * AudioTrack and launches a fresh play thread. Stopping shows the play icon, stops the player and
 * resets the dialog timer. It also cancels the progress timer's pending tick and rewinds the seek
 * bar.
 */
package app.widget

import android.media.AudioTrack
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.module.basicfunction.R
import com.tencent.mars.xlog.Log

class RecordPlayToggleClickListener(
    val recorder: RecorderBuilder,
    val playBtn: ImageView,
    val dialog: RecordDialog,
    val seekBar: SeekBar
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!recorder.isPlaying) {
            playBtn.setImageResource(R.drawable.ic_pause_record)
            val audioPlay = recorder.mAudioPlay
            val tag = audioPlay.tag
            // With no AudioTrack, neither play() nor a play thread happens, yet isPlaying still
            // becomes true below.
            if (audioPlay.audioTrack != null) {
                try {
                    Log.e(tag, "startPlay")
                    val audioTrack = audioPlay.audioTrack
                    if (audioTrack != null) {
                        // restart playback from the beginning if it is already running
                        if (audioTrack.playState == AudioTrack.PLAYSTATE_PLAYING) {
                            audioTrack.stop()
                        }
                        audioTrack.play()
                    }
                } catch (e: IllegalStateException) {
                    // A track in the wrong state is only logged; the play thread below is still
                    // started.
                    Log.e(tag, "startPlay :" + e.message)
                }
                // Each start builds a new PlayThread and stores it on the player, replacing the
                // previous reference.
                val playThread = audioPlay.PlayThread()
                audioPlay.playThread = playThread
                playThread.start()
            }
            recorder.isPlaying = true
        } else {
            playBtn.setImageResource(R.drawable.ic_play_record)
            recorder.mAudioPlay.stop()
            recorder.isPlaying = false
            dialog.resetTimer()
            // This teardown matches RecordStopLambda. It drops the pending tick from the timer's
            // handler and clears the timer's ticker and action.
            val progressTimer = recorder.progressTimer
            if (progressTimer != null) {
                val tickRunnable = progressTimer.ticker
                if (tickRunnable != null) {
                    progressTimer.handler.removeCallbacks(tickRunnable)
                }
                progressTimer.ticker = null
                progressTimer.action = null
            }
            // Unlike RecordStopLambda, this path also resets the icon and rewinds the seek bar to
            // 0.
            seekBar.setProgress(0)
        }
    }
}
