/*
 * Binds each SelectPermissionsItem to a checkbox row labelled with its permission text and writes
 * each toggle back into the item, so the data list always holds the current choice.
 */
package com.module.device.shared.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatCheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import app.share.items.SelectPermissionsItem

class ChangePermissionsAdapter(
    @LayoutRes layoutResId: Int,
    data: MutableList<SelectPermissionsItem>
) : BaseQuickAdapter<SelectPermissionsItem, BaseViewHolder>(
    layoutResId,
    data
) {
    override fun convert(holder: BaseViewHolder, item: SelectPermissionsItem) {
        holder.setText(R.id.cb_select_permissions, item.permission)
            .getView<AppCompatCheckBox>(R.id.cb_select_permissions).apply {
                // The old listener is cleared first, so a recycled view does not write this row's
                // state into the item it was bound to before.
                setOnCheckedChangeListener(null)
                isChecked = item.isChecked
                isEnabled = item.isEnabled
                setOnCheckedChangeListener { _, checked ->
                    item.isChecked = checked
                }
            }
    }
}
