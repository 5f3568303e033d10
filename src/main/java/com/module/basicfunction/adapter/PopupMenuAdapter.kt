/*
 * Node adapter that gives PopupMenuItem nodes view type 1 and every other node type 0, with one
 * provider registered at construction.
 */
package com.module.basicfunction.adapter

import app.devicesettings.ui.PopupMenuItem
import app.menu.MenuItemAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.BaseNodeAdapter

class PopupMenuAdapter(): BaseNodeAdapter() {
    init {
        addNodeProvider(MenuItemAdapter(0))
    }

    override fun getItemType(data: List<BaseNode>, position: Int) =
        when (data[position]) {
            is PopupMenuItem -> 1
            else -> 0
        }
}
