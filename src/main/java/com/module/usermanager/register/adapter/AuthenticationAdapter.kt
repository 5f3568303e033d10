/*
 * Shows terminal groups and their entries as one tree list, with one node provider for each kind
 * of node. getItemType gives each flattened node type 1 for a TerminalGroup, 2 for a TerminalEntry
 * and -1 for anything else. After the provider has bound a row, onBindViewHolder shows an entry's
 * item_icon when the entry is disabled and hides it when enabled.
 */
package com.module.usermanager.register.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.usermanager.R
import com.module.usermanager.register.adapter.provider.MyBaseNodeAdapter
import nodeprovider.EntryNodeProvider
import nodeprovider.GroupNodeProvider
import terminal.model.TerminalEntry
import terminal.model.TerminalGroup
import com.chad.library.adapter.base.entity.node.BaseNode

class AuthenticationAdapter : MyBaseNodeAdapter() {
    init {
        addNodeProvider(GroupNodeProvider())
        addNodeProvider(EntryNodeProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is TerminalGroup -> {
                1
            }

            is TerminalEntry -> {
                2
            }

            else -> {
                -1
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The provider binds first, so the icon visibility set below is the final state of the
        // row.
        super.onBindViewHolder(holder, position)
        // A row whose layout has no item_icon gives null here and keeps the binding the provider
        // gave it.
        val iconView=holder.getViewOrNull<ImageView>(R.id.item_icon)
        val node=data[position]
        if (node is TerminalEntry) {
            if(node.enabled){
                if(iconView!=null){
                    iconView.visibility = View.GONE
                }
            }else{
                if(iconView!=null){
                    iconView.visibility = View.VISIBLE
                }
            }
        }
    }
}
