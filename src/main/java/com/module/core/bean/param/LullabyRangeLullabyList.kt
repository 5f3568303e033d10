package com.module.core.bean.param

import s5.b

/**
 * Allowed shape of the lullaby list: size bounds plus per-item field ranges.
 */
data class LullabyRangeLullabyList(
    @b("type")
    val type: String,
    @b("min_size")
    val min_size: Int,
    @b("max_size")
    val max_size: Int,
    @b("items")
    val items: List<LullabyRangeLullabyListItem>,

    )
