/*
 * Gson maps a JSON object with a max and min integer, a type string, and optional min_unit and
 * unit_name values into this data class.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class MaxMinBean(
    @SerializedName("max")
    val max: Int,
    @SerializedName("min")
    val min: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("min_unit")
    val minUnit: Int?,
    @SerializedName("unit_name")
    val unitName: String?
)
