package channel

import com.client.message.R
import util.ResourceUtils

/**
 * Channel keys as devices and the cloud name them: channel number 0 is "CH1", 1 is "CH2" and so
 * on.
 */
object ChannelUtils {

    /** The channel number of [key], e.g. 0 for "CH1". */
    @JvmStatic
    fun parseChannel(key: String): Int = key.removePrefix("CH").toInt() - 1

    /** The key of [channelNo], e.g. "CH1" for 0. */
    @JvmStatic
    fun toChannelKey(channelNo: Int): String = "CH${channelNo + 1}"

    /** The shown name of an alarm message type, e.g. "Line Crossing"; an unknown type as it is. */
    @JvmStatic
    fun getDisplayName(type: String?): String = when (type) {
        "Motion" -> ResourceUtils.getString(R.string.messages_type_motion, null)
        "Person" -> ResourceUtils.getString(R.string.messages_type_person, null)
        "Vehicle" -> ResourceUtils.getString(R.string.messages_type_vehicle, null)
        "Pedestrian Vehicle" -> ResourceUtils.getString(R.string.messages_type_pedestrian_vehicle, null)
        "Sound" -> ResourceUtils.getString(R.string.messages_type_sound, null)
        "Line Crossing" -> ResourceUtils.getString(R.string.messages_type_line_crossing, null)
        "Intrusion" -> ResourceUtils.getString(R.string.messages_type_intrusion, null)
        "Region Entrance" -> ResourceUtils.getString(R.string.messages_type_region_entrance, null)
        "Region Exiting" -> ResourceUtils.getString(R.string.messages_type_region_exiting, null)
        "Package Delivered" -> ResourceUtils.getString(R.string.messages_type_package_delivered, null)
        "Package Taken Away" -> ResourceUtils.getString(R.string.messages_type_package_taken_away, null)
        "Shell Broken" -> ResourceUtils.getString(R.string.messages_type_shell_broken, null)
        "Video Loss" -> ResourceUtils.getString(R.string.messages_type_video_loss, null)
        "Storage" -> ResourceUtils.getString(R.string.messages_type_storage, null)
        "Low Battery" -> ResourceUtils.getString(R.string.messages_type_low_battery, null)
        "Doorbell" -> ResourceUtils.getString(R.string.messages_type_doorbell, null)
        "Unpair" -> ResourceUtils.getString(R.string.messages_type_unpair, null)
        else -> type.orEmpty()
    }
}
