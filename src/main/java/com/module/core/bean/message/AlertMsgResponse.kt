/*
 * Wraps the list of alert messages that Gson reads from the msgs key.
 */
package com.module.core.bean.message

import com.google.gson.annotations.SerializedName
data class AlertMsgResponse(
    @SerializedName("msgs")
    val msgList: List<AlertMsg>
)
