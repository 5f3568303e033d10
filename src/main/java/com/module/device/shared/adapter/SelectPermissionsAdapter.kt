/*
 * Binds each SelectPermissionsItem to a checkbox row labelled with its permission text. Each
 * toggle is stored in the item and then passed to the PermissionSelectListener, so the listener
 * can react as soon as a permission is checked or unchecked.
 */
package com.module.device.shared.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import app.share.items.SelectPermissionsItem
import listener.PermissionSelectListener

class SelectPermissionsAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<SelectPermissionsItem>,
    val listener: PermissionSelectListener
) : BaseQuickAdapter<SelectPermissionsItem, BaseViewHolder>(
    layoutResId,
    data
) {
    override fun convert(holder: BaseViewHolder, item: SelectPermissionsItem) {
        holder.setText(R.id.cb_select_permissions, item.permission)
            .getView<AppCompatCheckBox>(R.id.cb_select_permissions).apply {
                // Clearing the listener first means that setting isChecked during binding does not
                // call onPermissionSelect, so only real user toggles reach the listener.
                setOnCheckedChangeListener(null)
                isChecked = item.isChecked
                isEnabled = item.isEnabled
                setOnCheckedChangeListener { _, checked ->
                    item.isChecked = checked
                    // The item is updated first, so onPermissionSelect already sees the new
                    // isChecked value.
                    listener.onPermissionSelect(item)
                }
            }
    }
}
