/*
 * Runs one of seven deferred actions picked by opcode on doorbell, PTZ, live and NVR screens. They
 * fit video to the aspect ratio and switch streams, centre and start a ripple animation, cancel a
 * PTZ direction repeat, restore a full-screen layout, show a device dialog, or send a direction
 * from a control view. run casts the receiver without checks, so only callers keep the
 * opcode-to-type contract. Several branches read nullable fields with !!, so that state must be
 * set up before the runnable runs.
 */
package androidx.camera.core.processing

import android.graphics.Point
import android.view.Choreographer
import sellevia.EventBus
import com.client.doorbell.answer.DoorbellAnswerFragment
import com.client.doorbell.call.DoorbellCallFragment
import com.client.doorbell.live.DoorbellLiveFragment
import com.client.doorbell.live.DoorbellLiveViewModel
import com.module.basicfunction.fragment.ptz.PTZCtrlFragment
import com.module.device.devicelist.FullScreenLiveActivity
import com.tencent.mars.xlog.Log
import com.obrora.uikit.ptzcontrol.DirectionControlView
import device.DeviceDialogs
import app.alert.state.NvrItem
import app.playback.PlayFunctionManager
import app.stream.StreamSwitcher
import app.playback4.PreviewPlayer
import app.doorbell.video.VideoSizeUtil

/** Runs one of several small actions, chosen by [opcode], against [receiver]. */
class DispatchRunnable(val opcode: Int, val receiver: Any) : Runnable {
    /**
     * The opcode picks the action and the cast receiver type. A mismatched receiver throws
     * ClassCastException. Opcode 8 and any value outside 2..9 fall to the else branch, which
     * expects a DirectionControlView.
     */
    override fun run() {
        when (opcode) {
            2 -> {
                val fragment = receiver as DoorbellAnswerFragment
                Log.d(
                    "DoorbellAnswerFragment",
                    "createVideo mVideo width: " + fragment.videoView?.width + ", height: " + fragment.videoView?.height
                )
                // previewPlayer must be non-null here or !! throws. A session of 0 skips the
                // proportion step, but the stream switch below still runs.
                val session = fragment.previewPlayer!!.session
                if (session != 0L) {
                    // wider than 16:9
                    if (VideoSizeUtil.aspectRatio > 1.7777778f) {
                        PlayFunctionManager.setVideoProportion(session, "full window")
                    } else {
                        PlayFunctionManager.setVideoProportion(session, "picture proportion")
                    }
                }
                // reading the lazy creates the switcher before the stream is switched
                fragment.streamSwitcherLazy.value
                StreamSwitcher.switchStream(fragment.previewPlayer!!, "main stream")
            }
            3 -> {
                val fragment = receiver as DoorbellCallFragment
                // The ripple is centred on imageView at x plus half width and y plus half height.
                // For example, x 100 and width 201 give 100 + 100 = 200, since integer halving
                // drops the odd pixel.
                val halfWidth = (fragment.binding.imageView.width / 2).toFloat()
                val centerX = fragment.binding.imageView.x + halfWidth
                val halfHeight = (fragment.binding.imageView.height / 2).toFloat()
                val centerY = fragment.binding.imageView.y + halfHeight
                val ripple = fragment.binding.rippleButton
                ripple.centerX = centerX
                ripple.centerY = centerY
                fragment.frameCallbackEnabled = true
                // The view is redrawn with the new centre before the frame callback is queued for
                // the next frame.
                ripple.invalidate()
                Choreographer.getInstance().postFrameCallback(ripple.mFrameCallback)
            }
            4 -> {
                val fragment = receiver as DoorbellLiveFragment
                val session = fragment.previewPlayer!!.session
                // Unlike opcode 2, a zero session logs an error and also skips the audio step.
                if (session != 0L) {
                    Log.d(
                        "DoorbellLiveFragment",
                        "createVideo mVideo width: " + fragment.primarySurface?.width + ", height: " + fragment.primarySurface?.height
                    )
                    // wider than 16:9
                    if (VideoSizeUtil.aspectRatio > 1.7777778f) {
                        PlayFunctionManager.setVideoProportion(session, "full window")
                    } else {
                        PlayFunctionManager.setVideoProportion(session, "picture proportion")
                    }
                    // openAudio receives the current isAudioOpen result, so audio is reapplied in
                    // its existing state rather than toggled.
                    if ((fragment.viewModel as DoorbellLiveViewModel).isAudioOpen()) {
                        (fragment.viewModel as DoorbellLiveViewModel).openAudio(true)
                    } else {
                        (fragment.viewModel as DoorbellLiveViewModel).openAudio(false)
                    }
                } else {
                    Log.e("DoorbellLiveFragment", "createVideo session is 0L")
                }
            }
            6 -> {
                val fragment = receiver as PTZCtrlFragment
                EventBus.get(Boolean::class.java, "ptz_operation_start").setValue(false)
                val repeater = fragment.directionRepeater
                if (repeater != null) {
                    val repeatTask = repeater.repeatTask
                    if (repeatTask != null) {
                        // A pending repeat task is removed from its host's queue before both
                        // fields are cleared. A null repeater leaves only the event-bus flag
                        // cleared.
                        repeater.host.removeCallbacks(repeatTask)
                    }
                    repeater.repeatTask = null
                    repeater.direction = null
                }
            }
            7 -> {
                val activity = receiver as FullScreenLiveActivity
                activity.restoreLayout()
                // layoutChanging is reset only after restoreLayout returns.
                activity.viewModel.layoutChanging = false
            }
            9 -> {
                val item = receiver as NvrItem
                // The dialog is created once and then reused. Later runs call show only when it is
                // not already showing.
                if (item.deviceDialog == null) {
                    item.deviceDialog = DeviceDialogs.create(item.ownerContext, false)
                }
                val dialog = item.deviceDialog
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show()
                }
            }
            else -> {
                val view = receiver as DirectionControlView
                // centerPoint must be set or !! throws. toInt truncates the touch coordinates
                // toward zero, so 12.9 becomes 12.
                view.dispatchDirection(view.centerPoint!!, Point(view.touchX.toInt(), view.touchY.toInt()), true)
            }
        }
    }
}

/** The player's session handle (0 before it plays). */
private val PreviewPlayer.session: Long get() = playHandle

/** Switches the player to [stream] when it plays another one. */
private fun StreamSwitcher.Companion.switchStream(player: PreviewPlayer, stream: String) =
    StreamSwitcher.applyStream(player, stream)
