package com.module.core.bean

import s5.b

/**
 * right is var and can be replaced, while did stays fixed after construction.
 */
data class Dev(
    @field:b("right") var right: NchRight,
    @field:b("did") val did: String
)
