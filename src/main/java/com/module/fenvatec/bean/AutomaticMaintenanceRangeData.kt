package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Has the same field names as AutomaticMaintenanceData, each holding a range type instead of a value.
 */
data class AutomaticMaintenanceRangeData(
    @SerializedName("switch")
    var switch: Switch,
    @SerializedName("period")
    var period: Period,
    @SerializedName("time")
    var time: Time,
)
