/*
 * Network parameters read from JSON by Gson: cloud host and port, user and customer identifiers,
 * and a nested PasswordEncryption.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
/**
 * The property password comes from the key "encryption_password".
 */
data class NetParam(
    @field:SerializedName("encryption_password") val password: PasswordEncryption,
    @field:SerializedName("cloud_host")        val cloudHost: String,
    @field:SerializedName("cloud_port")        val cloudPort: String,
    @field:SerializedName("user_did")          val userDid: String,
    @field:SerializedName("user_uid")          val userUid: String,
    @field:SerializedName("customer_id")       val customerId: String

)
