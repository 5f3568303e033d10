/*
 * Models the Gson-parsed reply to adding face groups: channel strings, a count, the groups
 * themselves, result codes, and the permitted similarity range nested as param_limit then
 * similarity.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
/**
 * Result here is a list of ints, unlike the single Result int in the index-based face response.
 */
data class FaceGroupAddResponse (
    @SerializedName("channel")
    var channel: List<String>,
    @SerializedName("Count")
    var count: Int,
    @SerializedName("Group")
    var group: List<Group>,
    @SerializedName("param_limit")
    var paramLimit: ParamLimit,
    @SerializedName("Result")
    var result: List<Int>
) {
    /**
     * Flag-like properties such as CanDel, Enabled and EnableAlarm are held as Int rather than
     * Boolean.
     */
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
     * Range for a group's Similarity value, read from lowercase keys, unlike the Group fields.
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
