package com.module.basicfunction

import app.playback4.PreviewPlayer

/**
 * Preview state of the shown channel that the live screen and its control fragments share through
 * the activity view model.
 */
class LivePreviewState {
    var player: PreviewPlayer? = null
    var expanded = false
    var paused = false
    var stopped = false
    var recording = false
    var soundEnabled = false
    var stopRequested = false
    var keepSoundClosed = false
}
