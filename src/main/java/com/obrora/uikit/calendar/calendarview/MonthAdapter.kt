/*
 * Shows a list of MonthItem day entries as circular buttons in a RecyclerView, one button per
 * item. onCreateViewHolder inflates the caller's layout, and onBindViewHolder styles each button
 * from the item's selected and current flags. A click on a button is passed to the listener with
 * that item's position.
 */
package com.obrora.uikit.calendar.calendarview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.obrora.uikit.R
import calendarmodel.MonthItem
import calendarmodel.ItemClickListener
import com.blankj.utilcode.util.ColorUtils
import util.ResourceUtils
import util.ThemeResources

class MonthAdapter(
    @LayoutRes private val layoutRes: Int,
    val days: List<MonthItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a button is clicked, not when it is bound, so it can be set after the list is
     * shown; while it is null, clicks do nothing.
     */
    var listener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates this adapter's ViewHolder, so this cast holds.
        val itemObj = holder as ViewHolder
        val day = days[position]
        val text = day.text
        val selected = day.isSelected
        val defaultSelected = day.isCurrent
        itemObj.dayButton.text = text
        itemObj.dayButton.isSelected = selected
        // Selected takes priority over current, so a day that is both gets the white-on-filled
        // style. Every branch sets both text color and background, so a recycled button keeps
        // nothing from the item it showed before.
        if (selected) {
            itemObj.dayButton.setTextColor(ColorUtils.getColor(R.color.white))
            itemObj.dayButton.background =
                ResourceUtils.getDrawable(R.drawable.shape_circle_selected)
        } else if (defaultSelected) {
            itemObj.dayButton.setTextColor(ColorUtils.getColor(R.color.theme_color))
            itemObj.dayButton.background =
                ResourceUtils.getDrawable(R.drawable.shape_circle_default_select)
        } else {
            itemObj.dayButton.setTextColor(
                ThemeResources.resolveColor(
                    holder.itemView.context, R.attr.app_skin_color_on_secondary
                )
            )
            itemObj.dayButton.background =
                ResourceUtils.getDrawable(R.drawable.shape_circle_unselect)
        }
        itemObj.dayButton.setOnClickListener { listener?.onItemClick(position, it) }
    }

    override fun getItemCount(): Int = days.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * layoutRes must contain an AppCompatButton with id bt_circle.
         */
        val dayButton: androidx.appcompat.widget.AppCompatButton = view.findViewById(R.id.bt_circle)
    }
}
