/*
 * Gson model of a reply that lists face groups: a Count, a Result code, channel names, each
 * group's settings and a min, max and default range for similarity. Keys must match the JSON
 * exactly, including case. Gson can leave a non-null Kotlin property null when its key is missing.
 */
package com.module.core.bean.ai.listmanage

import com.google.gson.annotations.SerializedName
data class FaceGroupResponse(
    @SerializedName("channel")
    var channel: MutableList<String>,
    @SerializedName("Count")
    var count: Int,
    @SerializedName("Group")
    var group: MutableList<Group>,
    @SerializedName("param_limit")
    var paramLimit: ParamLimit,
    @SerializedName("Result")
    var result: Int
) {
    data class Group(
        @SerializedName("CanDel")
        var canDel: Int,
        @SerializedName("DetectType")
        var detectType: Int,
        @SerializedName("EnableAlarm")
        var enableAlarm: Int,
        @SerializedName("Enabled")
        var enabled: Int,
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Name")
        var name: String,
        @SerializedName("Policy")
        var policy: Int,
        @SerializedName("Similarity")
        var similarity: Int
    )

    data class ParamLimit(
        @SerializedName("similarity")
        var similarity: Similarity
    )

    /**
     * Read from the JSON object param_limit.similarity, reached here through paramLimit.
     */
    data class Similarity(
        @SerializedName("default")
        var default: Int,
        @SerializedName("max")
        var max: Int,
        @SerializedName("min")
        var min: Int
    )
}
