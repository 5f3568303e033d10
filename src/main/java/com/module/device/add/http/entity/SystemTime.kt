/*
 * Wraps the system time that Gson reads from the key "date_time" as an Int.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class SystemTime(
    @field:SerializedName("date_time")          val dateTime: Int,
)
