/*
 * Gson-mapped record holding an encryption type, ssid, a type string and integer min and max
 * values.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class Item(
    @SerializedName("encryption_type")
    val encryptionType: EncryptionType,
    @SerializedName("max")
    val max: Int,
    @SerializedName("min")
    val min: Int,
    @SerializedName("ssid")
    val ssid: Ssid,
    @SerializedName("type")
    val type: String
)
