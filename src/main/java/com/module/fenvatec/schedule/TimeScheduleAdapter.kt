/*
 * Renders each ScheduleResponse row with a start–end time range, a summary of its weekdays, and a
 * switch showing its enable flag. The summary is matched from English day names in item.weekday.
 * All seven days give the every-day string, exactly Monday through Friday give the weekday string,
 * and any other set lists short day names.
 */
package com.module.fenvatec.schedule

import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import com.module.fenvatec.bean.ScheduleResponse
import app.common.AppUtils
import util.ResourceUtils

class TimeScheduleAdapter(
    layoutResId: Int, data: MutableList<ScheduleResponse>
) : BaseQuickAdapter<ScheduleResponse, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: ScheduleResponse) {
        // Both ends go through AppUtils.formatDuration and are joined as start, a spaced dash,
        // then end.
        holder.setText(
            R.id.tv_time_info,
            AppUtils.formatDuration(item.startTime) + " - " + AppUtils.formatDuration(item.endTime)
        )

        val textWeek = R.id.tv_week_info
        val sunday = item.weekday.contains("Sunday")
        val monday = item.weekday.contains("Monday")
        val tuesday = item.weekday.contains("Tuesday")
        val wednesday = item.weekday.contains("Wednesday")
        val thursday = item.weekday.contains("Thursday")
        val friday = item.weekday.contains("Friday")
        val saturday = item.weekday.contains("Saturday")

        val schedule: String
        // The every-day test must come first, because a full week also contains Monday to Friday.
        // The weekday branch also requires Saturday and Sunday to be absent, so Monday to Saturday
        // falls through to the list.
        if (sunday && monday && tuesday && wednesday && thursday && friday && saturday) {
            schedule = ResourceUtils.getString(R.string.remote_setting_schedule_every_day, null)
        } else if (monday && tuesday && wednesday && thursday && friday && !saturday && !sunday) {
            schedule = ResourceUtils.getString(R.string.remote_setting_schedule_every_weekday, null)
        } else {
            // Days are appended Sunday first, each followed by a space. For example, Saturday plus
            // Sunday gives the sun name, a space, the sat name and a trailing space. No matching
            // day gives an empty string.
            val sb = StringBuilder()
            if (sunday) {
                sb.append(ResourceUtils.getString(R.string.uikit_week_sun, null))
                sb.append(" ")
            }
            if (monday) {
                sb.append(ResourceUtils.getString(R.string.uikit_week_mon, null))
                sb.append(" ")
            }
            if (tuesday) {
                sb.append(ResourceUtils.getString(R.string.uikit_week_tue, null))
                sb.append(" ")
            }
            if (wednesday) {
                sb.append(ResourceUtils.getString(R.string.uikit_week_wed, null))
                sb.append(" ")
            }
            if (thursday) {
                sb.append(ResourceUtils.getString(R.string.uikit_week_thu, null))
                sb.append(" ")
            }
            if (friday) {
                sb.append(ResourceUtils.getString(R.string.uikit_week_fri, null))
                sb.append(" ")
            }
            if (saturday) {
                sb.append(ResourceUtils.getString(R.string.uikit_week_sat, null))
                sb.append(" ")
            }
            schedule = sb.toString()
        }
        holder.setText(textWeek, schedule)
        val switch = holder.getView<SwitchCompat>(R.id.schedule_switch)
        // Set on every bind, so a recycled row shows this item's state rather than the previous
        // one's.
        switch.isChecked = item.enable
    }

}
