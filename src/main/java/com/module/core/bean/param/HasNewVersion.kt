/*
 * Descriptor used by DeviceUpgradeRange for the new-version flag, holding only a type string.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class HasNewVersion(
    @SerializedName(value = "type") val type: String
)
