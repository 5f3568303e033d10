/*
 * Binds alert message items into a paged list grouped under date headers, with an edit mode that
 * shows checkboxes. getHeaderId groups rows by equal eventMillis, and bindHeader uses that
 * grouping to show whether all, none or some of a group are selected. convert fills a row's
 * thumbnail, title, device label, time and battery status. onBindViewHolder runs convert through
 * super and then sets the row checkbox and unread marker. editMode and each item's selected flag
 * are the state that header and row binding both read.
 */
package com.client.message.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.client.message.R
import com.blankj.utilcode.util.SizeUtils
import app.device.util.BatteryStyleUtil
import header.HeaderAdapter
import com.bumptech.glide.RequestManager
import image.GlideUrlModel
import app.message.AlertMessageItem
import channel.ChannelUtils

class AlertMessageAdapter(layoutResId: Int) :
    BaseQuickAdapter<AlertMessageItem, BaseViewHolder>(layoutResId, null), HeaderAdapter, LoadMoreModule {
    /**
     * Read on every header and row bind, but changing it triggers no rebind here, so the list
     * keeps its old look until rows are bound again.
     */
    var editMode: Boolean = false

    /**
     * Items share one sticky header when their eventMillis values are equal. A position outside
     * data gets -1, which matches no item's group unless an item carries -1 itself.
     */
    override fun getHeaderId(position: Int): Long {
        val item = if (position in data.indices) data[position] else null
        val itemId = if (item != null) {
            item.eventMillis
        } else {
            -1L
        }
        return itemId
    }

    override fun createHeaderViewHolder(parent: RecyclerView): BaseViewHolder =
        createBaseViewHolder(parent, R.layout.item_alert_message_head)

    override fun bindHeader(holder: BaseViewHolder, position: Int) {
        val headId = getHeaderId(position)
        // Scans every index, not only neighbouring rows, so any item with the same eventMillis
        // counts toward this header; flags [true, false] in one group give the partial image.
        val headSelectState = data.indices.filter { getHeaderId(it) == headId }
            .map { data[it].selected }
        val allSelected = headSelectState.all { it }
        val noneSelected = headSelectState.none { it }
        val imageView = holder.getViewOrNull<ImageView>(R.id.message_head_checkBox)
        when {
            allSelected -> imageView?.setImageResource(R.drawable.ic_checkbox_selected)
            noneSelected -> imageView?.setImageResource(R.drawable.ic_checkbox_unselected)
            else -> imageView?.setImageResource(R.drawable.ic_checkbox_part_selected)
        }
        imageView?.isVisible = editMode
        if (data.size > 0) {
            holder.setText(R.id.item_head_text, data[position].dateText)
        }
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    override fun convert(holder: BaseViewHolder, item: AlertMessageItem) {
        val context = context
        val imageView = holder.getView<ImageView>(R.id.item_content_img)
        val alertMsg = item.alertData
        val alertMsgUrl = alertMsg.url
        // An empty or null url is replaced by the placeholder drawable's resource id as text, so
        // GlideUrlModel always gets a non-null string.
        val videoUrl = if (alertMsgUrl.isNullOrEmpty()) {
            R.drawable.ic_home_dev_default_thumbnail.toString()
        } else {
            alertMsgUrl
        }
        // 宿主已销毁时不加载图片
        val host: Any = context
        // Glide.with rejects a destroyed Activity, so the load is skipped in that case; any other
        // host is treated as alive.
        val contextAlive = if (host is Activity) {
            !host.isDestroyed
        } else if (host is Fragment) {
            host.activity != null && !host.requireActivity().isDestroyed
        } else {
            true
        }
        if (contextAlive) {
            val image = (Glide.with(context) as RequestManager)
                .load(GlideUrlModel(videoUrl, alertMsg.urlId))
                .placeholder(R.drawable.ic_home_dev_default_thumbnail)
                .error(R.drawable.ic_home_dev_default_thumbnail)
            image.into(imageView)
        }
        // These three event types hide the thumbnail with GONE, even though the load above may
        // already have been started into it.
        if (alertMsg.type == "Storage" || alertMsg.type == "Video Loss" || alertMsg.type == "Unpair"  ) {
            imageView.isGone = true
        } else {
            imageView.isVisible = true
        }
        //设置事件标题
        holder.setText(R.id.tv_item_content_type, ChannelUtils.getDisplayName(alertMsg.type))
        val channelName = item.channelName
        val deviceName = item.deviceName
        // With device "Door" and channel "Ch2" the label reads "Door - Ch2"; a null or empty
        // channel shows only the device name.
        val displayName = if (!channelName.isNullOrEmpty()) {
            "$deviceName - $channelName"
        } else {
            deviceName
        }
        holder.setText(R.id.tv_item_device_name, displayName)
        val textView = holder.getView<TextView>(R.id.tv_item_content_time)
        textView.text = item.timeText

        // 设置报警消息中的电池状态显示
        val tvBattery = holder.getView<TextView>(R.id.tv_battery_status)
        val batteryStatus = alertMsg.msg.batteryLevel

        // For "45" the view shows "45%", and the parsed 45 lets BatteryStyleUtil pick the text
        // colour and icon; the 18dp bounds are needed because setCompoundDrawablesRelative draws
        // with the bounds already set on the drawable.
        if (!batteryStatus.isNullOrEmpty()) {
            val text = "${batteryStatus}%"
            val batteryLevel = batteryStatus.toInt()
            val levelType = BatteryStyleUtil.getBatteryLevelType(batteryLevel, false)
            val textColor = BatteryStyleUtil.getBatteryColor(levelType, context)
            val batteryIconRes = BatteryStyleUtil.getBatteryIconRes(levelType, true)
            val drawable = AppCompatResources.getDrawable(context, batteryIconRes)
            drawable?.setBounds(0, 0, SizeUtils.dp2px(18f), SizeUtils.dp2px(18f))

            tvBattery.isVisible = true
            tvBattery.text = text
            tvBattery.setTextColor(textColor)
            tvBattery.setCompoundDrawablesRelative(drawable, null, null, null)
        } else {
            // Hiding it here stops a recycled row from keeping another item's percentage.
            tvBattery.isGone = true
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // super calls convert for data rows, so the checkbox and unread state below are applied
        // after the row content.
        super.onBindViewHolder(holder, position)
        // Positions with no data item, such as extra rows the base adapter adds after the items,
        // fall through to the unselected image.
        if (position < data.size && data[position].selected) {
            holder.getViewOrNull<ImageView>(R.id.message_checkBox)?.setBackgroundResource(R.drawable.ic_checkbox_selected)
        } else {
            holder.getViewOrNull<ImageView>(R.id.message_checkBox)
                ?.setBackgroundResource(R.drawable.ic_checkbox_unselected)
        }
        holder.getViewOrNull<ImageView>(R.id.message_checkBox)?.isVisible = editMode

        val unread = holder.getViewOrNull<ImageView>(R.id.item_content_unread)
        if (position < data.size) {
            // isInvisible keeps the marker's space for read items so the row layout does not
            // shift; past the data the marker is left as it was.
            unread?.isInvisible = data[position].alertData.isRead
        }
    }
}
