package quavolix

import com.module.fenvatec.bean.QuavoLixData
import com.module.fenvatec.bean.QuavoLixRangeData

/**
 * State of the privacy-zone page: the device's range and zones, the bean of the shown channel and
 * an untouched copy of it, and the zone limits read from the range (RangeCombiner sets them).
 */
class QuavoLixRepository {
    var did: String = ""
    val channelTags = ArrayList<String>()
    var rangeData: QuavoLixRangeData? = null
    var zoneData: QuavoLixData? = null
    var channelBean: QuavoLixData.ChannelBean? = null
    var copiedChannelBean: QuavoLixData.ChannelBean? = null
    var maxSize = -1
    var maxWidth = 576
    var maxHeight = 704
    var maxX = 704
    var maxY = 576

    /** The key of the shown channel in the range and zone maps: the chosen tag, else "CH1". */
    val channelKey: String
        get() = channelTags.firstOrNull() ?: "CH1"
}
