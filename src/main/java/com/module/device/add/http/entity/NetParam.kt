package com.module.device.add.http.entity

import s5.b

/**
 * The property password holds a PasswordEncryption object, not text. cloudPort is a String, so
 * numeric use needs parsing.
 */
data class NetParam(
    @field:b("encryption_password") val password: PasswordEncryption,
    @field:b("cloud_host")        val cloudHost: String,
    @field:b("cloud_port")        val cloudPort: String,
    @field:b("user_did")          val userDid: String,
    @field:b("user_uid")          val userUid: String,
    @field:b("customer_id")       val customerId: String

)
