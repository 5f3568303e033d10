package devicelist

import app.device.db.Channel

/** Orders the channels of an NVR by their channel number (sortIndex), first channel first. */
class ChannelComparator : Comparator<Channel> {
    override fun compare(o1: Channel, o2: Channel): Int = o1.sortIndex.compareTo(o2.sortIndex)
}
