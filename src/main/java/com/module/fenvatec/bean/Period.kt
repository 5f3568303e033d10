/*
 * Gson-mapped record of integer items with a type and a unit name that may be absent.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class Period (
    @field:SerializedName("items")
    var items: MutableList<Int>,
    @field:SerializedName("type")
    var type: String,
    @field:SerializedName("unit_name")
    var unitName: String?
)
