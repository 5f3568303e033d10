package com.module.fenvatec.bean

import s5.b

/**
 * size is stored separately and is not tied to items.size here.
 */
data class PosListRange (
        @field:b("items")
        var items: MutableList<PosItemRange>,
        @field:b("size")
        var size: Int,
        @field:b("type")
        var type: String
) {
        /**
         * Unlike X and Y, this is a plain class, so it has no value-based equals or copy.
         */
        class PosItemRange (
            @field:b("x")
                var x: X,
            @field:b("y")
                var y: Y
        )

        data class X (
            @field:b("max")
                var max: Int,
            @field:b("min")
                var min: Int,
            @field:b("type")
                var type: String
        )

        data class Y (
            @field:b("max")
                var max: Int,
            @field:b("min")
                var min: Int,
            @field:b("type")
                var type: String
        )
}
