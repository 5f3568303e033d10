/*
 * Range descriptor used for DeviceUpgradeRange.estimatedTime: a type string plus minimum and
 * maximum lengths.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class EstimatedTime(
    @SerializedName(value = "type") val type: String,
    @SerializedName(value = "min_len") val minLen: Int,
    @SerializedName(value = "max_len") val maxLen: Int,
)
