/*
 * Binds plain string rows into item_tv and throws if the row lacks that view. When editMode is
 * false, the text's compound drawables are removed. In that case only the row whose text equals
 * account_setting_title gets the dialog_btn_color background, and every other row has its
 * background removed.
 */
package com.module.personcenter.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBindings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.personcenter.R

class PersonCenterListAdapter(@LayoutRes resource: Int, data: ArrayList<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(resource, data) {

    /**
     * The flag is read at bind time, so changing it affects only rows bound afterwards, such as
     * after the list is redrawn.
     */
    var editMode = true

    init {
        this.editMode = true
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as String
        val itemView = holder.itemView
        val itemTv = ViewBindings.findChildViewById<TextView>(itemView, R.id.item_tv)
        if (itemTv == null) {
            val resourceName = itemView.resources.getResourceName(R.id.item_tv)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        itemView as LinearLayout

        holder.setText(R.id.item_tv, item)
        if (!editMode) {
            itemTv.setCompoundDrawables(null, null, null, null)
            // The item is matched by comparing its text with the localized title string, not by
            // position.
            if (item.contentEquals(context.getString(R.string.account_setting_title)))
                holder.itemView.background = context.getDrawable(R.color.dialog_btn_color)
            else
                holder.itemView.background = null
        }
    }
}
