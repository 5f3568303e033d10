/*
 * Builds a tree-list adapter on the BaseRecyclerViewAdapterHelper node framework by registering a
 * fixed set of row providers plus up to three nested-list providers supplied by the caller. The
 * library asks getItemType for each row's type and hands the row to the provider registered for
 * that type.
 */
package com.module.fenvatec.base

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseNode
import device.list.AcceptedDeviceAdapter
import device.list.SelectChannelAdapter
import device.list.SelectNvrAdapter
import device.list.UserChannelAdapter
import app.menu.MenuItemAdapter
import app.list.adapter.NodeAdapterFirst
import app.list.adapter.NodeAdapterSecond
import app.list.adapter.NodeAdapterThird
import fenvatec.adapter.CheckItemProvider
import fenvatec.adapter.InfoButtonSwitchProvider
import fenvatec.adapter.InfoTextProvider
import fenvatec.adapter.NestedListProvider
import fenvatec.adapter.SharedAdapterNestedListProvider
import fenvatec.adapter.NodeListProvider
import fenvatec.adapter.SeekBarTextProvider

class QuickNodeAdapter(
    sharedAdapterListProvider: SharedAdapterNestedListProvider? = null,
    listProvider: NestedListProvider? = null,
    nodeListProvider: NodeListProvider? = null
) : BaseNodeAdapter(null) {
    /**
     * Providers are keyed by the item type each one reports, so if two report the same type, the
     * later registration takes that slot and the earlier one is no longer used.
     */
    init {
        // Each provider class serves two row kinds; these are the kinds of the settings rows
        // (item types 7, 3, 2, 101, 100, 6, 102, 14, 15, 13, 16 and 17, one provider each).
        addNodeProvider(CheckItemProvider(0))
        addNodeProvider(NodeAdapterThird(0))
        addNodeProvider(SeekBarTextProvider(0))
        addNodeProvider(SelectChannelAdapter(1))
        // 可选的 Provider，仅在传入时注册
        if (sharedAdapterListProvider != null) {
            addNodeProvider(sharedAdapterListProvider)
        }
        if (listProvider != null) {
            addNodeProvider(listProvider)
        }
        if (nodeListProvider != null) {
            addNodeProvider(nodeListProvider)
        }
        addNodeProvider(UserChannelAdapter(1))
        addNodeProvider(NodeAdapterFirst(1))
        addNodeProvider(NodeAdapterSecond(2))
        addNodeProvider(InfoTextProvider(0))
        addNodeProvider(InfoButtonSwitchProvider(0))
        addNodeProvider(AcceptedDeviceAdapter(1))

        addNodeProvider(MenuItemAdapter(2))

        addNodeProvider(SelectNvrAdapter(1))
    }

    /**
     * Node providers are chosen only by this number, so a node that does not implement
     * MultiItemEntity gets -1 and matches only a provider reporting -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        // 非 MultiItemEntity 的节点返回 -1
        return when (node) {
            is MultiItemEntity -> node.itemType
            else -> -1
        }
    }
}
