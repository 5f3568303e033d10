/*
 * Upgrade setting descriptors for the estimated time, the new-version flag and the version string.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class DeviceUpgradeRange(
    @SerializedName(value = "estimated_upgrade_tim", alternate = ["estimated_upgrade_time"]) val estimatedTime: EstimatedTime,
    @SerializedName(value = "has_new_version") val hasNewVersion: HasNewVersion,
    @SerializedName(value = "new_version") val newVersion: NewVersion,
)
