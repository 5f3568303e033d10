/*
 * Reads retry_after_secs as an Int; the property keeps the snake_case JSON key as its name.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SendEmailResponseBody(
    @SerializedName("retry_after_secs")
    val retry_after_secs: Int
)
