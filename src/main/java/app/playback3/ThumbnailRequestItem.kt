package app.playback3

import app.json.JsonFieldName

/**
 * The fields are private, so only the JSON encoder reads them. The default stream_type is "main
 * stream", spelled differently from the record requests' MainStream.
 */
data class ThumbnailRequestItem(

    @JsonFieldName("channel")
    private val channel: String,
    @JsonFieldName("record_id")
    private val recordId: Int,
    @JsonFieldName("disk_event_id")
    private val diskEventId: Int,
    @JsonFieldName("start_date")
    private val startDate: String,
    @JsonFieldName("start_time")
    private val startTime: String,
    @JsonFieldName("end_date")
    private val endDate: String,
    @JsonFieldName("end_time")
    private val endTime: String,
    @JsonFieldName("stream_type")
    private val streamType: String = "main stream",
) {

    /**
     * The printed label is RequestData, not the class name.
     */
    override fun toString(): String =
        "RequestData(channel=$channel, recordId=$recordId, diskEventId=$diskEventId, startDate=$startDate, " +
            "startTime=$startTime, endDate=$endDate, endTime=$endTime, streamType=$streamType)"
}
