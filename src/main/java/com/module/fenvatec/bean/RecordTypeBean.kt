/*
 * Wraps a type string; RecordingRangeData uses it for record_enable.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class RecordTypeBean(
        @SerializedName("type")
        val type: String
)
