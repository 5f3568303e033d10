/*
 * Gson request body for a day record search, serialized with the snake_case names in the
 * annotations.
 */
package app.playback3

import com.google.gson.annotations.SerializedName
/**
 * Stream type and time bounds default to the main stream over a whole day, 00:00:00 to 23:59:59,
 * so callers normally supply only channels, record types and dates.
 */
data class RecordByDayRequest(

    @SerializedName("channel")
    val channel: List<String>,
    @SerializedName("stream_type")
    val streamType: String = "MainStream",
    @SerializedName("record_type")
    val recordType: List<String>?,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("start_time")
    val startTime: String = "00:00:00",
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("end_time")
    val endTime: String = "23:59:59",
)
