package com.module.core.bean.message

import s5.b

/**
 * Pairs one did with a list of chn integers, which may be empty.
 */
data class DidItem(
    @b("did")
    val did: String,
    @b("chn")
    val chn: List<Int>
)
