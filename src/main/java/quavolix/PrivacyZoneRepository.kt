package quavolix

import com.module.fenvatec.bean.PrivacyZoneData
import com.module.fenvatec.bean.PrivacyZoneRangeData

/**
 * State of the privacy-zone page: the device's range and zones, the bean of the shown channel and
 * an untouched copy of it, and the zone limits read from the range (RangeCombiner sets them).
 */
class PrivacyZoneRepository {
    var did: String = ""
    val channelTags = ArrayList<String>()
    var rangeData: PrivacyZoneRangeData? = null
    var zoneData: PrivacyZoneData? = null
    var channelBean: PrivacyZoneData.ChannelBean? = null
    var copiedChannelBean: PrivacyZoneData.ChannelBean? = null
    var maxSize = -1
    var maxWidth = 576
    var maxHeight = 704
    var maxX = 704
    var maxY = 576

    /** The key of the shown channel in the range and zone maps: the chosen tag, else "CH1". */
    val channelKey: String
        get() = channelTags.firstOrNull() ?: "CH1"
}
