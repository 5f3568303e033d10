package com.module.core.bean.message

import com.google.gson.annotations.SerializedName

/**
 * Content of a message-centre entry. Alarm messages name the device and channel; system messages
 * (share, unshare) name the account. Fields a message does not carry stay null.
 */
data class Msg(
    @SerializedName("did")
    val did: String?,
    @SerializedName("cloud_id")
    val cloudId: String,
    @SerializedName("channel")
    val channel: Int,
    @SerializedName("channel_name")
    val channelName: String?,
    @SerializedName("time")
    val time: Long,
    @SerializedName("type")
    val type: String?,
    @SerializedName("account")
    val account: String?,
    @SerializedName("battery_level")
    val batteryLevel: String?
)
