package app.playback3

import app.json.JsonFieldName

/**
 * The defaults search MainStream over a whole day, from 00:00:00 to 23:59:59; recordType may be
 * null.
 */
data class RecordByDayRequest(

    @JsonFieldName("channel")
    val channel: List<String>,
    @JsonFieldName("stream_type")
    val streamType: String = "MainStream",
    @JsonFieldName("record_type")
    val recordType: List<String>?,
    @JsonFieldName("start_date")
    val startDate: String,
    @JsonFieldName("start_time")
    val startTime: String = "00:00:00",
    @JsonFieldName("end_date")
    val endDate: String,
    @JsonFieldName("end_time")
    val endTime: String = "23:59:59",
)
