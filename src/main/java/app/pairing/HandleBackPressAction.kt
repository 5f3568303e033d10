package app.pairing

/** The click dispatchers' name for [app.doorbell.playback.PlaybackClickHandler] (case 9: cancel the pairing). */
typealias HandleBackPressAction = app.doorbell.playback.PlaybackClickHandler
