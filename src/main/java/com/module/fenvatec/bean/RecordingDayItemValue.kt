/*
 * Pairs a type string with a list of integer items, nested inside RecordingDayValue.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RecordingDayItemValue(
        @SerializedName("type")
        val type: String,
        @SerializedName("items")
        val items: List<Int>
)
