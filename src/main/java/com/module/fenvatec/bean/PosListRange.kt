/*
 * Gson-mapped list of point ranges, each giving min and max bounds with a type for its x and its y
 * axis.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * size comes from its own JSON field and is not derived from items, so the two may differ.
 */
data class PosListRange (
        @field:SerializedName("items")
        var items: MutableList<PosItemRange>,
        @field:SerializedName("size")
        var size: Int,
        @field:SerializedName("type")
        var type: String
) {
        /**
         * Unlike X and Y, PosItemRange is not a data class, so equals uses reference equality
         * rather than field values.
         */
        class PosItemRange (
            @field:SerializedName("x")
                var x: X,
            @field:SerializedName("y")
                var y: Y
        )

        data class X (
            @field:SerializedName("max")
                var max: Int,
            @field:SerializedName("min")
                var min: Int,
            @field:SerializedName("type")
                var type: String
        )

        data class Y (
            @field:SerializedName("max")
                var max: Int,
            @field:SerializedName("min")
                var min: Int,
            @field:SerializedName("type")
                var type: String
        )
}
