/*
 * Gson model that pairs a record id and a disk event id with image data text; its hand-written
 * toString, equals and hashCode all cover the same three fields, so equal objects hash alike.
 */
package app.playback3

import com.google.gson.annotations.SerializedName
class VideoImage {

    @SerializedName("record_id")
    var recordId = 0

    @SerializedName("disk_event_id")
    var diskEventId = 0

    @SerializedName("image_data")
    var imageData: String? = null

    /**
     * Prints, for example, VideoImage(recordId=1, diskEventId=2, image=...); the label image
     * differs from the field name imageData, and the nested run blocks only scope the prefix
     * values.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        val prefix = ""
        sb.append(prefix).append("VideoImage")
        run {
            sb.append("(recordId=").append(this.recordId)
            run {
                val prefix = ", "
                sb.append(prefix).append("diskEventId=").append(this.diskEventId)
                run {
                    val prefix = ", "
                    sb.append(prefix).append("image=").append(this.imageData)
                }
            }
        }
        sb.append(')')
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoImage) return false
        if (this.recordId != other.recordId) return false
        if (this.diskEventId != other.diskEventId) return false
        return imageData == other.imageData
    }

    /**
     * Worked example: recordId 1, diskEventId 2 and a null imageData give (0*31+1)=1, then
     * 1*31+2=33, then 33*31+0=1023.
     */
    override fun hashCode(): Int {
        var result = 0
        result = result * 31 + this.recordId
        result = result * 31 + this.diskEventId
        result = result * 31 + (imageData?.hashCode() ?: 0)
        return result
    }
}
