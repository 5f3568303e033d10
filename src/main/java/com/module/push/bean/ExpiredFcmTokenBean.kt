/*
 * Holds an expired FCM token together with user, region, terminal and auth data, mapped to JSON
 * keys by Gson @SerializedName on the backing fields.
 */
package com.module.push.bean

import com.google.gson.annotations.SerializedName
data class ExpiredFcmTokenBean(
    @field:SerializedName("userId")
    val userId: String,
    @field:SerializedName("region_code")
    val regionCode: String,
    @field:SerializedName("terminal_uuid")
    val terminalUuid: String,
    @field:SerializedName("auth_token")
    val authToken: String,
    @field:SerializedName("fcm_token")
    val fcmToken: String
) {
    /**
     * False as soon as any one of the five strings is empty.
     */
    val isValid get() = userId.isNotEmpty()
            && regionCode.isNotEmpty()
            && terminalUuid.isNotEmpty()
            && authToken.isNotEmpty()
            && fcmToken.isNotEmpty()
}
