/*
 * Gson-mapped weekday options: a type string plus item strings.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DeterrenceWeekDay(

    @SerializedName("type") val type: String,

    @SerializedName("items") val items: List<String>
)
