package com.client.doorbell.live

import app.playback4.PreviewPlayer
import app.playback4.StatusHolder
import com.module.basicfunction.LivePreviewState

// The names DoorbellLiveFragment uses at several places for members of the player and the
// shared preview state.

val PreviewPlayer.handle: Long
    get() = playHandle

val PreviewPlayer.isPlaying: Boolean
    get() = playing

val PreviewPlayer.streamConfig: StatusHolder
    get() = statusHolder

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
