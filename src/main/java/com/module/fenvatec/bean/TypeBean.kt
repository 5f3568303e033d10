/*
 * Gson-mapped holder for a single JSON "type" string, read-only once built.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class TypeBean(
    @SerializedName("type")
    val type: String,
)
