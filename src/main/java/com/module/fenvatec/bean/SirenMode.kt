/*
 * Gson model of a siren mode, holding its type name and item strings, both reassignable after
 * parsing.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class SirenMode(
    @field:SerializedName("items")
    var items: List<String>,
    @field:SerializedName("type")
    var type: String
)
