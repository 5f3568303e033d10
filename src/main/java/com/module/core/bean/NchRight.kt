package com.module.core.bean

import s5.b

/**
 * Each entry maps string keys to Right; either list may be empty.
 */
data class NchRight(
    @b("accepted")
    val accepted: List<HashMap<String, Right>>,
    @b("unaccepted")
    val unaccepted: List<HashMap<String, Right>>,
)
