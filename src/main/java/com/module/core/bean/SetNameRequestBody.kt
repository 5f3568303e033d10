/*
 * Wraps a single name string under the JSON key name.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SetNameRequestBody(
    @SerializedName("name")
    val name: String
)
