/*
 * Pairs an email address with a usage string, each under the JSON key of the same name.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class SendEmailRequestBody(
        @SerializedName("email")
        val email: String,
        @SerializedName("usage")
        val usage: String
    )
