/*
 * Describes the allowed shape of rule data: a list whose size is bounded by min and max, with
 * per-item position and direction descriptions.
 */
package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName

data class RuleInfoRange(
    @SerializedName("items")
    var items: List<Info>,
    @SerializedName("max_size")
    var maxSize: Int,
    @SerializedName("min_size")
    var minSize: Int,
    @SerializedName("type")
    var type: String
) {
    data class Info(
        @SerializedName("pos_list")
        var posList: PosListRange,
        @SerializedName("rule_direction")
        var ruleDirection: RuleDirection
    )

    /**
     * The direction choices are given as a list of strings tagged by a type.
     */
    data class RuleDirection(
        @SerializedName("items")
        var items: List<String>,
        @SerializedName("type")
        var type: String
    )
}
