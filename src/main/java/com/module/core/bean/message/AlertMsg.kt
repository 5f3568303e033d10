/*
 * Holds one alert message decoded by Gson; isRead, url and urlId are declared var, so they can
 * change after decoding while the other fields stay fixed.
 */
package com.module.core.bean.message

import com.google.gson.annotations.SerializedName
data class AlertMsg(
    @SerializedName("id")
    val id: Long,
    @SerializedName("msg")
    val msg: Msg,
    @SerializedName("time")
    val time: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("is_read")
    var isRead: Boolean,
     @SerializedName("url")
    var url: String?,
    @SerializedName("url_id")
    var urlId: String?,
    @SerializedName("from_other")
    val fromOther: Boolean // true为其他设备触发的，false为本机触发的
)
