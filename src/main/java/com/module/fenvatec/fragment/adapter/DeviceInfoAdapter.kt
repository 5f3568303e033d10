/*
 * Binds each list entry to a row by casting it to DeviceInfoItem and writing its title and content
 * into the two text views of the row layout.
 */
package com.module.fenvatec.fragment.adapter

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import deviceinfo.DeviceInfoItem

class DeviceInfoAdapter(@LayoutRes layoutResId: Int, data: MutableList<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any entry that is not a DeviceInfoItem throws ClassCastException here.
        val ditem = item as DeviceInfoItem
        holder.setText(R.id.item_tv, ditem.title)
            .setText(R.id.item_introduce_tv, ditem.content)
    }

}
