package com.module.fenvatec.bean

import s5.b

/**
 * Both fields are var, so an instance can be changed in place.
 */
data class SirenMode(
    @field:b("items")
    var items: List<String>,
    @field:b("type")
    var type: String
)
