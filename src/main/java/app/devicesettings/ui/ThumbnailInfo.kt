/*
 * Identifies a recording thumbnail as a Glide cache Key. updateDiskCacheKey feeds the digest the
 * fields joined by underscores, and the overridden hashCode and toString use the same six fields.
 * equals stays the data-class one over all six, so it agrees with this hashCode.
 */
package app.devicesettings.ui

import java.security.MessageDigest
import com.bumptech.glide.load.Key

data class ThumbnailInfo(
    val cloudId: String,
    val channelNo: Int,
    val startDate: String,
    val recordId: Int,
    val startTime: String,
    val diskEventId: Int
) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Example: cloudId "c1", channel 2, startDate "d", startTime "t", recordId 5 and
        // diskEventId 7 give "c1_2_d_t_t_5_7_".
        val data = StringBuffer()
            .append(cloudId).append("_").append(channelNo).append("_")
            .append(startDate).append("_").append(startTime).append("_")
            .append(startTime).append("_").append(recordId).append("_")
            .append(diskEventId).append("_")
            .toString()
        // The string ends with an underscore, so trim can only strip leading whitespace from
        // cloudId.
        messageDigest.update(
            data.trim().toByteArray(Charsets.UTF_8)
        )
    }

    // startTime is hashed and printed before recordId
    override fun hashCode(): Int {
        // Folds with multiplier 31; Int overflow wraps around, as usual for hash codes.
        var result = cloudId.hashCode()
        result = result * 31 + channelNo
        result = result * 31 + startDate.hashCode()
        result = result * 31 + startTime.hashCode()
        result = result * 31 + recordId
        result = result * 31 + diskEventId
        return result
    }

    override fun toString(): String {
        return "ThumbnailInfo(cloudId=" + cloudId + ", channelNo=" + channelNo +
                ", startDate=" + startDate + ", startTime=" + startTime +
                ", recordId=" + recordId + ", diskEventId=" + diskEventId + ")"
    }
}
