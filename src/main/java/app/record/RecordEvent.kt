package app.record

/**
 * A finished recording, as sent on the "RecordEvent"/"recordEndEvent" channel: its snapshot, its
 * video file and its length as shown (e.g. "01:05").
 */
class RecordEvent {
    var duration: String? = null
    var picPath: String? = null
    var videoPath: String? = null
}
