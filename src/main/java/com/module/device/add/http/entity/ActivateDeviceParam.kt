/*
 * Gson-mapped request body that nests a PasswordEncryption object under the JSON key
 * encryption_password.
 */
package com.module.device.add.http.entity

import com.google.gson.annotations.SerializedName
data class ActivateDeviceParam(
    @field:SerializedName("encryption_password") val password: PasswordEncryption
)
