/*
 * Integer range with a type string, whose min and max are read from JSON as given.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeIntRange(@SerializedName("type") val type: String, @SerializedName("min") val min: Int, @SerializedName("max") val max: Int)
