package record

import com.google.gson.annotations.SerializedName

/**
 * Request of an SD card download (SdkClient.startDownloadByFile): which record of the device to
 * fetch, and the video and picture files the SDK writes it to.
 */
data class RecordInfo(
    @SerializedName("did") val did: String,
    @SerializedName("uid") val uid: String,
    @SerializedName("KI") val keyInfo: String,
    @SerializedName("msg_id") val msgId: String,
    @SerializedName("channel") val channel: Int,
    @SerializedName("stream type") val streamType: String,
    @SerializedName("record type") val recordType: List<String>,
    @SerializedName("begin time") val beginTime: String,
    @SerializedName("end time") val endTime: String,
    @SerializedName("file name") val fileName: String,
    @SerializedName("picture name") val pictureName: String,
    @SerializedName("file size") val fileSize: Long,
    @SerializedName("record_id") val recordId: Int,
    @SerializedName("disk_event_id") val diskEventId: Int
)
