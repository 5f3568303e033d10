package com.module.fenvatec.bean

import s5.b

/**
 * Bounds and items are held as received. item is a list, and nothing here checks min against max.
 */
data class StorageRangeData(
    @b("type")
    val type: String,
    @b("min")
    val min: Int,
    @b("max")
    val max: Int,
    @b("items")
    val item: List<Items>
)
