/*
 * Binds TimeZone rows that show a city name and zone text. Both texts take the theme color when
 * the item's selected flag is set, and primary and secondary text colors otherwise. Rows are held
 * as Any and cast on bind. The adapter also keeps the chosen zone and hands a row tap listener to
 * the base adapter's item click handling.
 */
package com.module.fenvatec.init.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import com.module.fenvatec.bean.TimeZone
import util.ThemeResources

class SetTimeZoneAdapter(item: Any? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_init_device_time_zone) {
    /** The zone chosen by a row tap, or the fallback set when Next is pressed with none. */
    var selected: TimeZone? = null
    /**
     * Read-only view of selected; it holds no separate copy.
     */
    val selectedData: TimeZone? get() = selected

    /** The row tap listener, handed on to the adapter's item click listener. */
    var itemListener: OnItemClickListener? = null
        set(value) {
            field = value
            setOnItemClickListener(value)
        }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a TimeZone, or this cast throws ClassCastException. After this line,
        // item is smart-cast for the reads below.
        item as TimeZone

        val cityNameTv = R.id.city_name_tv
        holder.setText(cityNameTv, item.timeZoneInfo.cityName)
        val timeZoneTv = R.id.time_zone_tv
        holder.setText(timeZoneTv, item.timeZoneInfo.timeZone)

        // Colors are set in both branches and resolved from theme attributes on every bind, so a
        // recycled row never keeps the last item's highlight.
        if (item.selected) {
            holder.setTextColor(
                cityNameTv, ThemeResources.resolveColor(context,R.attr.app_skin_theme_color
                )
            )
            holder.setTextColor(
                timeZoneTv, ThemeResources.resolveColor(context,R.attr.app_skin_theme_color
                )
            )
        } else {
            holder.setTextColor(
                cityNameTv,
                ThemeResources.resolveColor(context,  R.attr.app_skin_text_color_primary
                )
            )
            holder.setTextColor(
                timeZoneTv, ThemeResources.resolveColor(
                    context, R.attr.app_skin_text_color_secondary_variant
                )
            )
        }
    }
}
