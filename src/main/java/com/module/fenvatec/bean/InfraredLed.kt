/*
 * Gson model of an infrared LED setting: a type string and its string items.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class InfraredLed(
    @SerializedName("items")
    var items: List<String>,
    @SerializedName("type")
    var type: String
)
