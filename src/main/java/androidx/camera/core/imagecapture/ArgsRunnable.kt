package androidx.camera.core.imagecapture


import events.Event
import events.EventHandler

import com.google.android.gms.tasks.TaskCompletionSource

import com.google.firebase.messaging.FirebaseMessaging
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.nvr.widget.PlaybackVideoView

/**
 * Dispatches on type with two arguments. first and second must match the casts of the chosen
 * branch. Any type outside 4–5 falls to the playback branch.
 */
class ArgsRunnable (
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Runnable {
    override fun run() {
        when(type) {
            4 -> {
                val entry = first as Map.Entry<*, *>
                val event = second as Event
                // Only the entry's key is used as the handler; its value is ignored.
                val handler = entry.key as EventHandler
                handler.handle(event)
            }
            5 -> {
                val firebaseMessaging = first as FirebaseMessaging
                val source = second as TaskCompletionSource<Any?>
                // An Exception from a() completes source exceptionally instead of propagating out
                // of run().
                try {
                    source.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            else -> {
                val playback = first as NvrMulPlaybackFragment
                val view = second as PlaybackVideoView
                // viewSize needs at least two slots. viewLocation is filled in place and also
                // needs two, as getLocationInWindow requires.
                playback.actViewModel.viewSize[0] = view.getWidth()
                playback.actViewModel.viewSize[1] = view.getHeight()
                view.getLocationInWindow(playback.actViewModel.viewLocation)
            }
        }
    }
}
