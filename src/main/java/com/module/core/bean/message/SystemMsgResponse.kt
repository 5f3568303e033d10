package com.module.core.bean.message

import com.google.gson.annotations.SerializedName

/** Reply of /usr/msg_center/get_system_msg. */
data class SystemMsgResponse(
    @SerializedName("msgs")
    val msgList: List<SystemMsg>
)
