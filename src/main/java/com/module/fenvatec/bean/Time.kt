/*
 * Mutable Gson model with integer "max" and "min" values and a "type" string.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class Time(
    @SerializedName("max") var max: Int,
    @SerializedName("min") var min: Int,
    @SerializedName("type") var type: String
)
