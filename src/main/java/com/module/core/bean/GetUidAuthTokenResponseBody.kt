/*
 * Gson maps a JSON object's token string and its numeric age, held as a Long.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class GetUidAuthTokenResponseBody(@field:SerializedName("token") val token: String,
                                       @field:SerializedName("age") val age: Long)
