package com.module.core.bean.message

import com.google.gson.annotations.SerializedName

/**
 * One system message (a device shared with or taken from the user). time is in seconds.
 */
data class SystemMsg(
    @SerializedName("id")
    val id: Long,
    @SerializedName("msg")
    val msg: Msg,
    @SerializedName("time")
    val time: Long,
    @SerializedName("type")
    val type: String,
    @SerializedName("is_read")
    private var read: Boolean
) {
    val isRead: Boolean
        get() = read

    fun setRead(read: Boolean) {
        this.read = read
    }
}
