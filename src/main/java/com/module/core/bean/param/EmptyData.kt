package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
/**
 * Data type with no payload except an optional reason string, which is null by default.
 */
data class EmptyData(@SerializedName(value = "reason") val reason: String? = null)
