/*
 * Gson-mapped integer channel and level, both declared var so they can be reassigned.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class WifiSignalLevelStatus(
    @SerializedName("channel") var channel: Int,
    @SerializedName("level") var level: Int
)
