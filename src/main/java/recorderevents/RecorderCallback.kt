package recorderevents

import app.widget.RecordDialog

/**
 * What a RecorderBuilder reports: the named recording confirmed in its dialog, and playback of the
 * recording starting or stopping.
 */
interface RecorderCallback {
    fun onRecordComplete(dialog: RecordDialog?, filePath: String, recordName: String)

    fun onPlayStateChanged(playing: Boolean) {}

    /** Capture started (true) or ended (false). */
    fun onRecordingChanged(isRecording: Boolean) {}

    /** The recording dialog was cancelled. */
    fun onRecordCancel() {}
}
