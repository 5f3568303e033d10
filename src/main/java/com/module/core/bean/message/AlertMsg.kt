package com.module.core.bean.message

import s5.b

/**
 * isRead, url and urlId are var, so equals and hashCode change after updates.
 */
data class AlertMsg(
    @b("id")
    val id: Long,
    @b("msg")
    val msg: Msg,
    @b("time")
    val time: Long,
    @b("type")
    val type: String,
    @b("is_read")
    var isRead: Boolean,
     @b("url")
    var url: String?,
    @b("url_id")
    var urlId: String?,
    @b("from_other")
    val fromOther: Boolean // true为其他设备触发的，false为本机触发的
)
