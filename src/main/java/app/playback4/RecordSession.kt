package app.playback4

/**
 * What a playback player was asked for beyond the stream itself: recording, sound and fast
 * playback.
 */
class RecordSession {
    var isRecording = false
    var openSound = false
    var fastPlayback = false
    /** The picture proportion last set: "full window" or "picture proportion". */
    var displayMode = ""
    var pictureMode: String
        get() = displayMode
        set(value) { displayMode = value }
}
