package app.playback3

import app.json.JsonFieldName

/**
 * Unlike the day request, this has no end date or time; streamType defaults to MainStream.
 */
data class RecordByMonthRequest(

    @JsonFieldName("stream_type")
    val streamType: String = "MainStream",
    @JsonFieldName("start_date")
    val startDate: String,
    @JsonFieldName("channel")
    val channel: List<String>,
)
