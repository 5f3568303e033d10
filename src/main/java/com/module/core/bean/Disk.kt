/*
 * One entry of DeviceAlarmStatus's disk list: an id with a nullable status and need_format.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class Disk(
    @SerializedName("id")
    var id : Int,
    @SerializedName("status")
    var status: String?,
    @SerializedName("need_format")
    var needFormat: Boolean?,
)
