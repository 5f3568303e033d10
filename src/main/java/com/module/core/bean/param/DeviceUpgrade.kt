/*
 * Upgrade check result: an optional status, a new-version flag and the new version string.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class DeviceUpgrade(
    @SerializedName(value = "status") val status: Int?,
    @SerializedName(value = "has_new_version") val hasNewVersion: Boolean,//是否有新版本
    @SerializedName(value = "new_version") val newVersion: String//新版本号
)
