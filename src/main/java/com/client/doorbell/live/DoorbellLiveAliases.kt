package com.client.doorbell.live

import android.view.SurfaceHolder
import app.device.state2.ChannelState
import app.playback4.PreviewPlayer
import app.playback4.StatusHolder
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.module.basicfunction.LivePreviewState
import com.module.basicfunction.adapter.BottomMenuAdapter
import liveactions.SessionListener
import player.PlayerCallback

// The names DoorbellLiveFragment uses for members of the player, the shared preview state and the
// menu adapter.

val PreviewPlayer.handle: Long
    get() = playHandle

/** Window split percent last applied to the stream. */
var PreviewPlayer.displayQuality: Int
    get() = channelFunction
    set(value) {
        channelFunction = value
    }

/** The callback of the primary (main picture) surface; the player itself serves the second. */
fun PreviewPlayer.surfaceHolderCallback(): SurfaceHolder.Callback = secondSurfaceCallback

/** Leaving the page stops the stream after a short delay, unless it comes back first. */
fun PreviewPlayer.pause() = scheduleStop()

val PreviewPlayer.isPlaying: Boolean
    get() = playing

fun PreviewPlayer.attach(callback: PlayerCallback) = addCallback(callback)

val PreviewPlayer.playerId: Long
    get() = playHandle

/** Frames arrive: the stream is ready for the display settings. */
val PreviewPlayer.isReady: Boolean
    get() = frameReceived

val PreviewPlayer.streamConfig: StatusHolder
    get() = statusHolder

/** The stream key the next start asks for. */
fun PreviewPlayer.setAddress(address: String) {
    msgId = address
}

/** The fragment's session listener; a new one is added beside the player's other callbacks. */
var PreviewPlayer.listener: PlayerCallback?
    get() = callbacks.lastOrNull { it is SessionListener }
    set(value) {
        value?.let { addCallback(it) }
    }

/** Surfaces go through the player's own surface callback (surface mode 2). */
val PreviewPlayer.bindByRender: Boolean
    get() = surfaceMode == 2

/** Connection mode of the stream: "p2p", "relay" or empty. */
val StatusHolder.mediaType: String
    get() = mode

val StatusHolder.audioOn: Boolean
    get() = soundOn

val StatusHolder.isHd: Boolean
    get() = streamType == "main stream"

val StatusHolder.streamName: String
    get() = streamType

var LivePreviewState.session: PreviewPlayer?
    get() = player
    set(value) {
        player = value
    }

/** The user keeps the live sound off. */
val LivePreviewState.silent: Boolean
    get() = keepSoundClosed

fun ChannelState.hasPlayback() = hasPermission()

fun BottomMenuAdapter.dragModule(): BaseDraggableModule = getDraggableModule(this)
