package androidx.camera.core.imagecapture

import androidx.camera.core.ImageCapture
import androidx.camera.core.impl.DeferrableSurface
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.window.layout.SidecarWindowBackend
import androidx.window.layout.WindowLayoutInfo

import events.Event
import events.EventHandler

import tasks.TaskCompletionSource

import com.google.firebase.messaging.FirebaseMessaging
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.nvr.widget.PlaybackVideoView

/**
 * Dispatches on type with two arguments. first and second must match the casts of the chosen
 * branch. Any type outside 0–5 falls to the playback branch.
 */
class ArgsRunnable (
    @JvmField val type: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : Runnable {
    override fun run() {
        when(type) {
            0 -> {
                val request = first as TakePictureRequest
                val output = second as ImageCapture.OutputFileResults
                TakePictureRequest.b(request, output)
            }
            1 -> {
                val releaseLock = first as DeferrableSurface
                val reporter = second as String
                // The arguments are passed in the reverse order: reporter first, then releaseLock.
                DeferrableSurface.a(reporter, releaseLock)
            }
            2 -> {
                val clientTracker = first as MultiInstanceInvalidationClient
                val tables = second as Array<String>
                `MultiInstanceInvalidationClient$callback$1`.a(clientTracker, tables)
            }
            3 -> {
                val wrapper = first as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper
                val value = second as WindowLayoutInfo
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a(wrapper, value)
            }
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
                playback.getActViewModel().viewSize[0] = view.getWidth()
                playback.getActViewModel().viewSize[1] = view.getHeight()
                view.getLocationInWindow(playback.getActViewModel().viewLocation)
            }
        }
    }
}
