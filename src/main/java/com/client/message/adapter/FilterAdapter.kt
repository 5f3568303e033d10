/*
 * Shows a three-level filter tree of root nodes, groups and cloud devices, with one node provider
 * registered per level. The row type is chosen from each node's class. selectAll sets every
 * group's expanded flag and its devices' selection to the same value, then redraws the whole list.
 */
package com.client.message.adapter

import app.list.adapter.NodeAdapterFirst
import app.list.adapter.NodeAdapterSecond
import app.list.adapter.NodeAdapterThird
import cloud.CloudDevice
import cloud.FilterGroupNode
import cloud.RootFilterNode
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class FilterAdapter : BaseNodeAdapter(null) {
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // Any other node class falls back to type 1, the same as a root node.
        return when (data[position]) {
            is RootFilterNode -> 1
            is FilterGroupNode -> 2
            is CloudDevice -> 3
            else -> 1
        }
    }

    init {
        addNodeProvider(NodeAdapterFirst(0))
        addNodeProvider(NodeAdapterSecond(0))
        addNodeProvider(NodeAdapterThird(0))
    }

    fun selectAll(select: Boolean) {
        data.filterIsInstance<FilterGroupNode>().forEach {
            it.isExpanded = select
            it.children.filterIsInstance<CloudDevice>().forEach {
                it.isSelected = select
            }
        }
        notifyDataSetChanged()
    }

}
