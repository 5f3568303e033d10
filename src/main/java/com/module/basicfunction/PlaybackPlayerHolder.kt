package com.module.basicfunction

import app.playback4.CloudPlaybackPlayer

/**
 * The playback player of the shown device, shared by the playback screen and its download list.
 */
class PlaybackPlayerHolder {
    var player: CloudPlaybackPlayer? = null
}
