/*
 * Binds day buttons in a list by casting each item to DateButtonItem and copying its day text and
 * selected flag onto the bt_day button, with the text colour following the selection.
 */
package com.module.personcenter.adapter

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import app.listener.MultiTypeClickListener
import app.ui.items.DateButtonItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.personcenter.R
import com.blankj.utilcode.util.ColorUtils
import util.ThemeResources

class DateButtonAdapter(
    @LayoutRes resource: Int,
    data: MutableList<Any>?) : BaseQuickAdapter<Any, BaseViewHolder>(resource, data) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        val dateButtonItem = item as DateButtonItem

        val button = holder.getView<AppCompatButton>(R.id.bt_day)
        button.text = dateButtonItem.dayText
        button.isSelected = dateButtonItem.isSelected
        // A selected button gets white text. An unselected one takes colorOnSurface, resolved from
        // the row's context, so it follows the current theme.
        if (button.isSelected)
            button.setTextColor(ColorUtils.getColor( R.color.white))
        else {
            button.setTextColor(ThemeResources.resolveColor(holder.itemView.context ,R.attr.colorOnSurface))
        }

        // A new listener is set on every bind and replaces the one left by the item a recycled
        // holder showed before. It receives the item, the button, the value 1 and the holder.
        button.setOnClickListener(MultiTypeClickListener(dateButtonItem, button, 1, holder))
    }


}
