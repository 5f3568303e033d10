/*
 * Gson-mapped record pairing a type with integer max and min bounds from the same JSON object.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class PortBean (

        @field:SerializedName("type")
            var type: String,
        @field:SerializedName("max")
            var max: Int,
        @field:SerializedName("min")
            var min: Int
)
