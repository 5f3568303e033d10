/*
 * Describes day values as a type, a size integer and a list of RecordingDayItemValue entries.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RecordingDayValue(
    @SerializedName("type")
    val type: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("items")
    val items: List<RecordingDayItemValue>
)
