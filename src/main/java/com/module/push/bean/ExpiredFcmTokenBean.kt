package com.module.push.bean

import json.JsonFieldName

data class ExpiredFcmTokenBean(
    @field:JsonFieldName("userId")
    val userId: String,
    @field:JsonFieldName("region_code")
    val regionCode: String,
    @field:JsonFieldName("terminal_uuid")
    val terminalUuid: String,
    @field:JsonFieldName("auth_token")
    val authToken: String,
    @field:JsonFieldName("fcm_token")
    val fcmToken: String
) {
    /**
     * Recomputed on each access; a single empty field, such as a blank fcm_token, makes the whole
     * record invalid.
     */
    val isValid get() = userId.isNotEmpty()
            && regionCode.isNotEmpty()
            && terminalUuid.isNotEmpty()
            && authToken.isNotEmpty()
            && fcmToken.isNotEmpty()
}
