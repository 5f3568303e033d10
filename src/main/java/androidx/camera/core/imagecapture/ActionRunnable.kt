package androidx.camera.core.imagecapture


import app.widget.RecordDialog
import app.widget.RecorderBuilder

import com.client.ipc.fragment.IpcPreviewFragment
import com.module.basicfunction.R
import com.obrora.uikit.wheelview.WheelView

/**
 * Dispatches on type. target must be the class that the matching branch casts to, or run() throws
 * ClassCastException. Any type outside 2–3 treats target as a WheelView.
 */
class ActionRunnable (
    @JvmField val type: Int,
    @JvmField val target: Any
) : Runnable {
    override fun run() {
        when(type) {
            2 -> {
                val fragment = target as IpcPreviewFragment
                val viewModel = IpcPreviewFragment.getViewModel(fragment)
                viewModel.startStream(fragment.streamType)
            }
            3 -> {
                val builder = target as RecorderBuilder
                builder.isPlaying = false
                builder.mAudioPlay.stop()
                val dialog = builder.dialog
                // The dialog is reset only while it is showing. The cast assumes a showing
                // builder.dialog is a RecordDialog.
                if (dialog?.isShowing == true) {
                    val recordDialog = dialog as RecordDialog
                    recordDialog.resetTimer()
                    recordDialog.getSeekBar().setProgress(0)
                    recordDialog.binding.playIv.setImageResource(R.drawable.ic_play_record)
                }
                // Stop the progress timer and drop its pending task
                val timer = builder.progressTimer
                if (timer != null) {
                    val ticker = timer.ticker
                    if (ticker != null) {
                        timer.handler.removeCallbacks(ticker)
                    }
                    // Cleared even when no tick was pending, so the timer holds no ticker or
                    // action after stop.
                    timer.ticker = null
                    timer.action = null
                }
                val callback = builder.callback
                // The callback is told playback stopped only after the UI and the timer have been
                // reset.
                callback?.onPlayStateChanged(false)
            }
            else -> {
                val wheelView = target as WheelView
                val listener = wheelView.onItemSelectedListener
                // The current item is reported even if it has not changed.
                listener?.onItemSelected(wheelView.getCurrentItem())
            }
        }
    }
}
