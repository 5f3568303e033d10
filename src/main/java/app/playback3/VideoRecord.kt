/*
 * Carries one recording's metadata, read through the Gson SerializedName keys, together with
 * time-line state that is set after the record is built. The alias properties read and write the
 * same backing fields, so a value set under either name shows under both. Equality and hash code
 * use only channel, recordId, diskEventId, startDate and startTime. Two records that differ in end
 * times, stream type or time-line state still compare equal.
 */
package app.playback3

import android.graphics.Bitmap
import com.google.gson.annotations.SerializedName
class VideoRecord(
    @field:SerializedName("channel")
    val channel: String,
    @field:SerializedName("record_type")
    val recordType: String,
    @field:SerializedName("record_id")
    val recordId: Int,
    @field:SerializedName("start_date")
    val startDate: String,
    @field:SerializedName("start_time")
    val startTime: String,
    @field:SerializedName("end_date")
    val endDate: String,
    @field:SerializedName("end_time")
    val endTime: String,
    var typeIcon: Bitmap,
    val csThumbnailUrl: String
) {
    /**
     * Starts as "Main Stream" and stays writable, unlike the other keyed fields.
     */
    @SerializedName("stream_type")
    var streamType = "Main Stream"

    /**
     * Fixed at -1 unless set from parsed data; it is one of the five identity fields, so it
     * decides equality.
     */
    @SerializedName("disk_event_id")
    val diskEventId = -1

    @SerializedName("file_size")
    val fileSize = -1L

    /**
     * Time-line fields have no SerializedName key and start empty or zero until written here or
     * through the aliases below.
     */
    var videoScaleId = ""
    var cursorStartTime = 0L
    var cursorEndTime = 0L
    var duration = ""

    var fileName = ""
    var color = 0

    // The time line's names for the fields above.
    var recordKey: String get() = videoScaleId; set(value) { videoScaleId = value }
    var startTimestamp: Long get() = cursorStartTime; set(value) { cursorStartTime = value }
    var endTimestamp: Long get() = cursorEndTime; set(value) { cursorEndTime = value }
    var thumbnailPath: String get() = fileName; set(value) { fileName = value }

    var isPlaying = false
    // Other JVM names: isPlaying already stands for isPlaying()/setPlaying().
    var playing: Boolean
        @JvmName("playingFlag") get() = isPlaying
        @JvmName("assignPlaying") set(value) { isPlaying = value }

    /**
     * Uses an exact class match, so an instance of a subclass never equals a VideoRecord.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VideoRecord

        if (channel != other.channel) return false
        if (recordId != other.recordId) return false
        if (diskEventId != other.diskEventId) return false
        if (startDate != other.startDate) return false
        if (startTime != other.startTime) return false

        return true
    }

    /**
     * Folds the same five fields as equals, using 31 as the multiplier. For example, channel hash
     * 1, recordId 2 and diskEventId -1 give 1, then 33, then 1022, and the two date strings fold
     * in the same way.
     */
    override fun hashCode(): Int {
        var result = channel.hashCode()
        result = 31 * result + recordId
        result = 31 * result + diskEventId
        result = 31 * result + startDate.hashCode()
        result = 31 * result + startTime.hashCode()
        return result
    }

    /**
     * Prints every backing field but none of the alias properties; typeIcon appears as the
     * Bitmap's own string.
     */
    override fun toString(): String {
        return "VideoRecord(" +
                "channel='$channel', " +
                "streamType='$streamType', " +
                "recordType='$recordType', " +
                "recordId=$recordId, " +
                "diskEventId=$diskEventId, " +
                "fileSize=$fileSize, " +
                "startDate='$startDate', " +
                "startTime='$startTime', " +
                "endDate='$endDate', " +
                "endTime='$endTime', " +
                "videoScaleId='$videoScaleId', " +
                "cursorStartTime=$cursorStartTime, " +
                "cursorEndTime=$cursorEndTime, " +
                "duration=$duration, " +
                "fileName='$fileName', " +
                "color=$color, " +
                "typeIcon=$typeIcon, " +
                "isPlaying=$isPlaying, " +
                "csThumbnailUrl='$csThumbnailUrl'" +
                ")"
    }
}
