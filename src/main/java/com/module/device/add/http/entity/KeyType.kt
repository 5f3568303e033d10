package com.module.device.add.http.entity

import s5.b

/**
 * Here type is a list, unlike the single String type in KeyListData.
 */
data class KeyType(
    @field:b("type") val type: List<String>
)
