/*
 * Immutable record of one recording's identifiers, size, start and end date and time, length,
 * stream and record type, and thumbnail sources.
 */
package app.video.adapter

import app.devicesettings.ui.ThumbnailInfo

data class VideoInfo(
    val recordId: Int,
    val diskEventId: Int,
    val fileSize: Long,
    val startDate: String,
    val startTime: String,
    val endDate: String,
    val endTime: String,
    val videoLength: String,
    val thumbnailKey: ThumbnailInfo,
    val streamType: String,
    val recordType: String,
    val csThumbnailUrl: String,
)
