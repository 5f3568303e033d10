package com.module.device.add.http.entity

import s5.b

/**
 * dateTime is an Int, so any value above 2147483647 cannot be held.
 */
data class SystemTime(
    @field:b("date_time")          val dateTime: Int,
)
