/*
 * One thumbnail query for a recorded segment on a channel, identified by record and disk event ids
 * plus start and end date and time; stream type defaults to the text "main stream".
 */
package app.playback3

import com.google.gson.annotations.SerializedName
data class ThumbnailRequestItem(

    @SerializedName("channel")
    private val channel: String,
    @SerializedName("record_id")
    private val recordId: Int,
    @SerializedName("disk_event_id")
    private val diskEventId: Int,
    @SerializedName("start_date")
    private val startDate: String,
    @SerializedName("start_time")
    private val startTime: String,
    @SerializedName("end_date")
    private val endDate: String,
    @SerializedName("end_time")
    private val endTime: String,
    @SerializedName("stream_type")
    private val streamType: String = "main stream",
) {

    /**
     * All fields are private, so this string is the only way their values show outside the class;
     * note that it is labelled RequestData.
     */
    override fun toString(): String =
        "RequestData(channel=$channel, recordId=$recordId, diskEventId=$diskEventId, startDate=$startDate, " +
            "startTime=$startTime, endDate=$endDate, endTime=$endTime, streamType=$streamType)"
}
