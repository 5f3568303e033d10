package androidx.appcompat.widget

import com.client.doorbell.live.DoorbellLiveFragment

/** Runnable that picks its work by action and casts target for it. */
class StatusBarOrRecordStopRunnable(@JvmField val action: Int, @JvmField val target: Any?) : Runnable {
    override fun run() {
        when (action) {
            5 -> {
                // Once the doorbell live view is laid out, the status bar hides in landscape.
                val fragment = target as DoorbellLiveFragment
                fragment.setStatusBarVisible(fragment.isLandscape)
            }
            8 -> {
                // The longest recording is reached: capture stops, and its end shows the dialog.
                val builder = target as app.widget.RecorderBuilder
                builder.mAudioCapture.stop()
            }
        }
    }
}
