/*
 * Shows a list of YearItem entries as circular buttons in a RecyclerView, styled the same way as
 * the month grid. Each bind sets the button's label from the item's name and picks one of three
 * looks from its selected and current flags. A click is forwarded to the listener together with
 * the bound position.
 */
package com.obrora.uikit.calendar.calendarview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.obrora.uikit.R
import calendarmodel.ItemClickListener
import calendarmodel.YearItem
import com.blankj.utilcode.util.ColorUtils
import util.ResourceUtils
import util.ThemeResources

class YearAdapter(
        @LayoutRes private val layoutRes: Int,
        val years: List<YearItem>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Looked up at click time, so it can be assigned after binding; when it is null, a click is
     * ignored.
     */
    var listener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe to cast because onCreateViewHolder returns only this ViewHolder type.
        val itemObj = holder as ViewHolder
        val year = years[position]
        val text = year.name
        val selected = year.isSelected
        val defaultSelected = year.isCurrent
        itemObj.yearButton.text = text
        itemObj.yearButton.isSelected = selected
        // The checks run in order, so a year that is both selected and current shows as selected.
        // Each branch resets the text color and the background, so a reused holder shows no
        // leftover styling from an earlier year.
        if (selected) {
            itemObj.yearButton.setTextColor(ColorUtils.getColor(R.color.white))
            itemObj.yearButton.background =
                    ResourceUtils.getDrawable(R.drawable.shape_circle_selected)
        } else if (defaultSelected) {
            itemObj.yearButton.setTextColor(ColorUtils.getColor(R.color.theme_color))
            itemObj.yearButton.background =
                    ResourceUtils.getDrawable(R.drawable.shape_circle_default_select)
        } else {
            itemObj.yearButton.setTextColor(
                    ThemeResources.resolveColor(
                            holder.itemView.context,
                            R.attr.app_skin_color_on_secondary,
                    )
            )
            itemObj.yearButton.background =
                    ResourceUtils.getDrawable(R.drawable.shape_circle_unselect)
        }
        itemObj.yearButton.setOnClickListener { listener?.onItemClick(position, it) }
    }

    override fun getItemCount(): Int = years.size

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The inflated layout must provide an AppCompatButton under the id bt_circle.
         */
        val yearButton: androidx.appcompat.widget.AppCompatButton = view.findViewById(R.id.bt_circle)
    }
}
