/*
 * Mutable Gson model for time settings; the field timeZone maps to the JSON key "time_zone_name",
 * and dstEnable is the only nullable field.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class TimeSettingsData(
    @SerializedName("time_format") var timeFormat: Int,
    @SerializedName("city_name") var cityName: String,
    @SerializedName("time_zone_name") var timeZone: String,
    @SerializedName("dst_enable") var dstEnable: Boolean?
)
