/*
 * Holds one channel's battery reading, which Gson maps from the JSON keys channel, level and
 * charge; all three properties are mutable.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class BatteryLevelStatus(
    @field:SerializedName("channel") var channel: Int,
    @field:SerializedName("level") var level: Int,
    @field:SerializedName("charge") var charge: Boolean
)
