package com.module.device.add.http.entity

import s5.b

/**
 * The list property is non-null and read-only, and entries keep their given order.
 */
data class KeyList(
    @field:b("key_lists") val keyLists: List<KeyListData>
)
