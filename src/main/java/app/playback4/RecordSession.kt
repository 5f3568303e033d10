package app.playback4

/**
 * What a playback player was asked for beyond the stream itself: recording, sound and fast
 * playback.
 */
class RecordSession {
    var isRecording = false
    var openSound = false
    var fastPlayback = false
}
