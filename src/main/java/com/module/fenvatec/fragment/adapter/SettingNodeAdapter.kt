/*
 * Builds a node-based settings list whose rows are drawn by the providers registered at
 * construction, and getItemType picks the item type for each node. ExpandableItem and
 * SettingItemNode share one type, while SwitchWithTipsItem nodes carry their own.
 */
package com.module.fenvatec.fragment.adapter

import app.list.adapter.NodeAdapterSecond
import app.list.adapter.NodeAdapterThird
import com.chad.library.adapter.base.BaseNodeAdapter
import app.list.items.SwitchWithTipsItem
import fenvatec.adapter.CheckItemProvider
import fenvatec.adapter.InfoButtonSwitchProvider
import fenvatec.adapter.InfoTextProvider
import fenvatec.adapter.SeekBarTextProvider
import io.reactivex.rxjava3.core.Observable
import personcenter.setting.ExpandableItem
import personcenter.setting.SettingItemNode
import com.chad.library.adapter.base.entity.node.BaseNode

class SettingNodeAdapter : BaseNodeAdapter(null) {

    /**
     * All providers are registered before any data arrives, since the base adapter is created with
     * null data.
     */
    init {
        addNodeProvider(NodeAdapterThird(2))
        addNodeProvider(CheckItemProvider(1))
        addNodeProvider(SeekBarTextProvider(1))
        addNodeProvider(InfoButtonSwitchProvider(1))
        addNodeProvider(InfoTextProvider(1))
        addNodeProvider(NodeAdapterSecond(3))
    }

    /**
     * ExpandableItem and SettingItemNode yield
     * 0; SwitchWithTipsItem yields its own itemType; any other node yields -1. An out-of-range i
     * throws.
     */
    override fun getItemType(data: List<BaseNode>, i: Int): Int {
        // When a node matches several of these types, the first matching branch wins.
        return when (val node = data[i]) {
            is ExpandableItem -> {
                0
            }
            is SettingItemNode -> {
                0
            }
            is SwitchWithTipsItem -> node.itemType
            else -> -1
        }
    }
}
