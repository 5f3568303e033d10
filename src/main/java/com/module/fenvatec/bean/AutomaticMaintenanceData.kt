/*
 * Gson-mapped maintenance setting: a nullable switch with integer period and time.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class AutomaticMaintenanceData(
    @SerializedName("switch")
    var switch: Boolean?,
    @SerializedName("period")
    var period: Int,
    @SerializedName("time")
    var time: Int,
)
