/*
 * Shows a tree of share, accepted-device and user-info nodes in one list, with a provider
 * registered in init for each row layout. BaseNodeAdapter picks the provider for each row from the
 * value getItemType returns, and that value is the node's own itemType. Which provider draws a
 * node therefore depends on the itemType set on the node.
 */
package com.module.device.shared.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import app.list.adapter.NodeAdapterFirst
import app.list.adapter.NodeAdapterSecond
import app.menu.MenuItemAdapter
import app.share.node.AcceptedDeviceNode
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import app.share.node.ShareSingleDeviceNode
import app.share.node.UserInfoChannelNode
import app.share.node.UserInfoNvrNode
import app.share.node.UserInfoSingleDeviceNode
import device.list.AcceptedDeviceAdapter
import device.list.SelectChannelAdapter
import device.list.SelectNvrAdapter
import device.list.UserChannelAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

class SelectDevicesAdapter : BaseNodeAdapter() {

    init {
        addNodeProvider(MenuItemAdapter(1))
        addNodeProvider(SelectNvrAdapter(0))
        addNodeProvider(SelectChannelAdapter(0))
        addNodeProvider(AcceptedDeviceAdapter(0))
        addNodeProvider(NodeAdapterSecond(1))
        addNodeProvider(UserChannelAdapter(0))
        addNodeProvider(NodeAdapterFirst(1))
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        // The seven listed node classes supply their own itemType, and a node of any other class
        // gets -1.
        when (val item = data[position]) {
            is ShareSingleDeviceNode -> return item.itemType
            is ShareNvrNode -> return item.itemType
            is ShareChannelNode -> return item.itemType
            is AcceptedDeviceNode -> return item.itemType
            is UserInfoSingleDeviceNode -> return item.itemType
            is UserInfoChannelNode -> return item.itemType
            is UserInfoNvrNode -> return item.itemType
            else -> {}
        }
        return -1
    }
}
