package com.module.device.devicelist.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import v0.a_2
import w0.b

class ChannelNodeAdapter : BaseNodeAdapter() {

    /** Returns the item type of the node at [position], or -1 when the node has none. */
    override fun I(position: Int, data: List<b>): Int {
        val node = data[position]
        // Unlike DeviceNodeAdapter, nodes that are not a_2 map to -1 here rather than 0.
        return if (node is a_2) node.b() else -1
    }
}
