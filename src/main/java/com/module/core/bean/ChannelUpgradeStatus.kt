/*
 * Upgrade state for one channel; upgrade_grade and upgrade_progress are nullable Ints, so an
 * absent or null key stays null rather than becoming 0.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class ChannelUpgradeStatus(
    @field:SerializedName("channel") var channel: Int,
    @field:SerializedName("upgrade_grade") var upgradeGrade: Int?,
    @field:SerializedName("upgrade_progress") var upgradeProgress: Int?
)
