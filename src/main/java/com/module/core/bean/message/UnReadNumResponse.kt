package com.module.core.bean.message

import com.google.gson.annotations.SerializedName

/** Reply of /usr/msg_center/get_unread_num: unread alarm and system messages of the account. */
data class UnReadNumResponse(
    @SerializedName("alarm_num")
    val alarmNum: Int,
    @SerializedName("system_num")
    val systemNum: Int
)
