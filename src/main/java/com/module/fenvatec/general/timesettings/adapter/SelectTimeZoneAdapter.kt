/*
 * Shows a list of TimeZoneInfo rows, each with its city name and standard zone text, and gives
 * every row a click listener built from its holder and this adapter. The adapter keeps no copy of
 * the data. It reads the list in items when binding and when counting rows, and dataSet hands back
 * that same list.
 */
package com.module.fenvatec.general.timesettings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.module.fenvatec.R
import com.module.fenvatec.general.timesettings.TimeSettingsActViewModel
import com.module.fenvatec.general.timesettings.bean.TimeZoneInfo

import app.ui.listener.MultiActionClickListener

class SelectTimeZoneAdapter(
    val activity: FragmentActivity,
    val actViewModel: TimeSettingsActViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<TimeZoneInfo>()
    /**
     * A computed getter, so after items is reassigned dataSet returns the new list, not the old
     * one.
     */
    val dataSet: ArrayList<TimeZoneInfo> get() = items

    class SelectTimeZoneViewHolder(val itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cityNameTv: TextView = itemView.findViewById(R.id.city_name_tv)
        val timeZoneTv: TextView = itemView.findViewById(R.id.time_zone_tv)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_time_zone, parent, false)
        return SelectTimeZoneViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever creates SelectTimeZoneViewHolder.
        holder as SelectTimeZoneViewHolder
        holder.cityNameTv.text = items[position].cityName

        holder.timeZoneTv.text = items[position].timeZone

        // Holders are recycled, so each bind sets a new listener that carries the holder now
        // showing this row.
        holder.itemView.setOnClickListener(MultiActionClickListener(7, holder, this))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
