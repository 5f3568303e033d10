/*
 * Gson request body with one boolean, written under the JSON key trust.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class TrustTerminalRequestBody(
    @SerializedName("trust")
    val trust: Boolean,
)
