/*
 * Gson model of a Wi-Fi setup payload that maps snake_case JSON keys onto camelCase properties,
 * with the password as a nested PasswordEncryption object.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class WifiParam(
    @SerializedName("cloud_host") val cloudHost: String,
    @SerializedName("cloud_port") val cloudPort: String,
    @SerializedName("encryption_type") val encryptionType: String,
    @SerializedName("encryption_password") val password: PasswordEncryption,
    @SerializedName("ssid") val ssid: String,
    @SerializedName("user_did") val userDid: String,
    @SerializedName("user_uid") val userUid: String,
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("offline_add") val offlineAdd: Boolean,
)
