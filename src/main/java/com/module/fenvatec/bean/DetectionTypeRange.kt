package com.module.fenvatec.bean

import serialization.JsonFieldName

/**
 * The type field here names the whole range. The items, max_size and min_size keys map onto items,
 * maxSize and minSize.
 */
data class DetectionTypeRange(
    @JsonFieldName("items")
    var items: List<Item>,
    @JsonFieldName("max_size")
    var maxSize: Int,
    @JsonFieldName("min_size")
    var minSize: Int,
    @JsonFieldName("type")
    var type: String
) {
    /**
     * Each nested entry pairs its own type with a list of string values.
     */
    data class Item(
        @JsonFieldName("items")
        var items: List<String>,
        @JsonFieldName("type")
        var type: String
    ) {
        override fun toString(): String {
            return "Item(items=$items, type=$type)"
        }
    }

    override fun toString(): String {
        return "DetectionTypeRange(items=$items, maxSize=$maxSize, minSize=$minSize, type=$type)"
    }
}
