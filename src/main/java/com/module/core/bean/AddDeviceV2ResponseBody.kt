/*
 * Gson response body mapping the JSON key did onto a single string property.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class AddDeviceV2ResponseBody(
    @SerializedName("did")
    val did: String
)
