/*
 * Gson-mapped description of a typed size range holding nested typed string lists, where each
 * level keeps its JSON key names in annotations.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
data class DetectionTypeRange(
    @SerializedName("items")
    var items: List<Item>,
    @SerializedName("max_size")
    var maxSize: Int,
    @SerializedName("min_size")
    var minSize: Int,
    @SerializedName("type")
    var type: String
) {
    /**
     * Nested entry with its own type and string items, reusing the outer class's JSON key names at
     * one level down.
     */
    data class Item(
        @SerializedName("items")
        var items: List<String>,
        @SerializedName("type")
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
