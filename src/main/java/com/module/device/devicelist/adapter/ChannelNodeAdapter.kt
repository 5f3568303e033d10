package com.module.device.devicelist.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.MultiItemEntity

class ChannelNodeAdapter : BaseNodeAdapter() {

    /** Returns the item type of the node at [position], or -1 when the node has none. */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // Unlike DeviceNodeAdapter, nodes that are not MultiItemEntity map to -1 here rather than 0.
        return if (node is MultiItemEntity) node.itemType else -1
    }
}
