/*
 * Gson model reporting a storage format result and its process rate.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class StorageFormatResponse(
    @SerializedName("format_result")
    val formatResult : String,
    @SerializedName("process_rate")
    var processRate : Int
)
