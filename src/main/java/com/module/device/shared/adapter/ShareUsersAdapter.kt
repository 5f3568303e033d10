/*
 * Lists the users that devices are shared with: email, nickname, and a device count followed by a
 * localized word. A "waiting" status is shown for users who have not accepted, and edit mode swaps
 * the row's arrow for a selection checkbox.
 */
package com.module.device.shared.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import app.share.items.ShareUsersItem
import listener.PermissionSelectListener
import util.ResourceUtils

class ShareUsersAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<ShareUsersItem>, listener: PermissionSelectListener
) : BaseQuickAdapter<ShareUsersItem, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ShareUsersItem) {
        holder.setText(R.id.tv_share_users, item.email)
            .setText(R.id.tv_share_users_nickname, item.nickName)
            .setText(R.id.tv_share_users_device_count,
                item.deviceCount.toString() + " " + ResourceUtils.getString(R.string.share_devices_count_devices))
        // Accepted shares show an empty status, and all others show the waiting text.
        if (item.accept) {
            holder.setText(R.id.tv_share_users_status, "")
        } else {
            holder.setText(
                R.id.tv_share_users_status,
                R.string.share_devices_waiting_state
            )
        }
        // In edit mode the checkbox shows and the arrow hides; otherwise the arrow shows and the
        // checkbox hides.
        if (item.isEdit) {
            holder.setGone(R.id.cb_select_user, false)
            holder.setGone(R.id.iv_share_users_arrow, true)
        } else {
            holder.setGone(R.id.cb_select_user, true)
            holder.setGone(R.id.iv_share_users_arrow, false)
        }
        // The checkbox only mirrors item.isChecked; this adapter sets no change listener, so
        // toggles are not written back to the item here.
        holder.getView<AppCompatCheckBox>(
            R.id.cb_select_user
        ).isChecked = item.isChecked
    }
}
