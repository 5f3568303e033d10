package com.module.fenvatec.bean

import s5.b

data class Item(
    @b("encryption_type")
    val encryptionType: EncryptionType,
    @b("max")
    val max: Int,
    @b("min")
    val min: Int,
    @b("ssid")
    val ssid: Ssid,
    @b("type")
    val type: String
)
