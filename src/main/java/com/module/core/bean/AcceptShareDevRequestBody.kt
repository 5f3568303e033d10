package com.module.core.bean

import s5.b

/**
 * Each list entry maps a String key to a list of Ints. The accept flag applies to every entry in
 * one request.
 */
data class AcceptShareDevRequestBody(
    @b("nch_dids")
    val nchDids: List<HashMap<String, List<Int>>>,
    @b("accept")
    val accept: Boolean,
)
