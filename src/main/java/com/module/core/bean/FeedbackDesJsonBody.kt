/*
 * Gson data class for a feedback JSON body carrying platform, OS version, model, contact name and
 * email, the message content, and a list of devices.
 */
package com.module.core.bean

import com.google.gson.annotations.SerializedName
data class FeedbackDesJsonBody(
    @field:SerializedName("platform") val platform: String,
    @field:SerializedName("appversion") val logFiles: String,
    @field:SerializedName("osversion") val osversion: String,
    @field:SerializedName("model") val model: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("email") val email: String,
    @field:SerializedName("content") val content: String,
    @field:SerializedName("devices") val devices: List<Devices>
) {
    /**
     * Each device is written as an object with cloud_id and model keys; both fields are var, so
     * they can be changed after construction.
     */
    data class Devices(
        @field:SerializedName("cloud_id") var cloudId: String,
        @field:SerializedName("model") var model: String
    )
}
