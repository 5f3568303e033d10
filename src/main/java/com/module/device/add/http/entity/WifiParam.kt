package com.module.device.add.http.entity

import json.JsonFieldName

/**
 * Wire keys come from the annotations, so renaming a property leaves the JSON unchanged; the
 * password travels as encryption_password.
 */
data class WifiParam(
    @JsonFieldName("cloud_host") val cloudHost: String,
    @JsonFieldName("cloud_port") val cloudPort: String,
    @JsonFieldName("encryption_type") val encryptionType: String,
    @JsonFieldName("encryption_password") val password: PasswordEncryption,
    @JsonFieldName("ssid") val ssid: String,
    @JsonFieldName("user_did") val userDid: String,
    @JsonFieldName("user_uid") val userUid: String,
    @JsonFieldName("customer_id") val customerId: String,
    @JsonFieldName("offline_add") val offlineAdd: Boolean,
)
