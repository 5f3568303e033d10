package com.module.core.bean.message

import s5.b

/**
 * Generated equals and hashCode compare the type array by reference, not contents.
 */
data class AlertMessageRequest(
    @b("begin_time")
    val beginTime: Long,
    @b("end_time")
    val endTime: Long,
    @b("nch_cloud_id")
    val cloudIdList: ArrayList<Map<String, List<Int>>>?,
    @b("type")
    val type: Array<String>?,
    @b("newer_than")
    val newerThan: IdTimeItem?,
    @b("older_than")
    val olderThan: IdTimeItem?,
    @b("number")
    val number: Int
)
