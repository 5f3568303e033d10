/*
 * Holds one time zone entry that Gson maps from the city, std_zone and support_dst JSON keys.
 */
package com.module.device.add.data

import com.google.gson.annotations.SerializedName

data class TimeZoneInfo(
    @SerializedName("city") var cityName: String,
    @SerializedName("std_zone") var timeZone: String,
    @SerializedName("support_dst") var supportDst: Boolean,
)
