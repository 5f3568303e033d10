/*
 * Fills each row of a draggable channel list with a device icon and a name; every item is cast to
 * Channel, so the list may hold only Channel objects, and reordering comes from the drag module
 * this adapter creates.
 */
package com.module.nvr.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.nvr.R
import app.device.db.Channel
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import app.util.AppUtils

class ChannelSortAdapter(layoutResId: Int) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId),
    DraggableModule {

    /**
     * The adapter library calls this to attach drag support; the returned BaseDraggableModule
     * wraps this adapter.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a Channel throws ClassCastException here.
        val channel = item as Channel
        val devType = channel.devType
        // With a null devType, the icon is cleared.
        if (devType != null) {
            holder.setImageResource(
                R.id.iv_icon,
                AppUtils.getDeviceIconRes(devType)
            )
        } else {
            holder.setImageDrawable(R.id.iv_icon, null)
        }
        // An empty or null chnName falls back to chnId, so chnName "" with chnId "CH2" shows
        // "CH2".
        val result = if (TextUtils.isEmpty(channel.chnName)) channel.chnId else channel.chnName
        holder.setText(R.id.tv_item_channel_name, result)
    }
}
