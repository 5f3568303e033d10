/*
 * Pairs an ssid with its encryption type. The ssid field has no annotation, so its JSON key is the
 * field name.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class ScanResult(
    @SerializedName("encryption_type")
    val encryptionType: String,
    val ssid: String
)
