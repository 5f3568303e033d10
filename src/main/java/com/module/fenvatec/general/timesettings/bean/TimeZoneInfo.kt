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
)
