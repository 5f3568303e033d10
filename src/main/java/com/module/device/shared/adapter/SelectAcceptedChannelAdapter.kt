/*
 * Shows each AcceptedChannelItem as a channel name next to a selected or unselected checkbox
 * image.
 */
package com.module.device.shared.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import app.share.items.AcceptedChannelItem

class SelectAcceptedChannelAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<AcceptedChannelItem>
) :
    BaseQuickAdapter<AcceptedChannelItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: AcceptedChannelItem) {
        holder.getView<ImageView>(R.id.iv_select_channel).apply {
            // The image follows isChecked only; no click handler is set here, so it changes only
            // when the item changes and the row is bound again.
            if (item.isChecked) {
                setImageResource(R.drawable.ic_checkbox_selected)
            } else {
                setImageResource(R.drawable.ic_checkbox_unselected)
            }

        }
        holder.setText(R.id.tv_select_channel, item.chnName)
    }
}
