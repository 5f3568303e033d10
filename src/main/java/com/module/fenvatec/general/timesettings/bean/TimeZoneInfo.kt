package com.module.fenvatec.general.timesettings.bean

import com.google.gson.annotations.SerializedName
/**
 * Each property's SerializedName key differs from its name, so renaming a property leaves the key unchanged.
 */
data class TimeZoneInfo(

    @SerializedName("city")
    var cityName: String,

    @SerializedName("std_zone")
    var timeZone: String,

    @SerializedName("support_dst")
    var supportDst: Boolean,
) {
    companion object {
        /** The phone's own time zone: its id as city and its standard offset, e.g. "GMT+08:00". */
        fun udpTimeZone(): TimeZoneInfo {
            val zone = java.util.TimeZone.getDefault()
            val minutes = zone.rawOffset / 60000
            val offset = String.format(
                java.util.Locale.ROOT, "GMT%s%02d:%02d",
                if (minutes < 0) "-" else "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60
            )
            return TimeZoneInfo(zone.id, offset, zone.useDaylightTime())
        }
    }
}
