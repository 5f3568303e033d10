package com.module.fenvatec.bean

import s5.b

/**
 * The constructor does not check that min is at most max.
 */
data class PortBean (

        @field:b("type")
            var type: String,
        @field:b("max")
            var max: Int,
        @field:b("min")
            var min: Int
)
