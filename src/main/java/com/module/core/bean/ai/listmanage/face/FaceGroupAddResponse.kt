package com.module.core.bean.ai.listmanage.face

import s5.b

/**
 * Result is a List of Int here, not the single Int in FaceGetByIndexResponse.
 */
data class FaceGroupAddResponse (
    @b("channel")
    var channel: List<String>,
    @b("Count")
    var count: Int,
    @b("Group")
    var group: List<Group>,
    @b("param_limit")
    var paramLimit: ParamLimit,
    @b("Result")
    var result: List<Int>
) {
    /**
     * Flags such as canDel, enabled and enableAlarm are Ints, not Booleans.
     */
    data class Group(
        @b("CanDel")
        var canDel: Int,
        @b("DetectType")
        var detectType: Int,
        @b("EnableAlarm")
        var enableAlarm: Int,
        @b("Enabled")
        var enabled: Int,
        @b("Id")
        var id: Int,
        @b("Name")
        var name: String,
        @b("Policy")
        var policy: Int,
        @b("Similarity")
        var similarity: Int
    )

    data class ParamLimit(
        @b("similarity")
        var similarity: Similarity
    )

    /**
     * Holds the default, max and min values given under param_limit.
     */
    data class Similarity(
        @b("default")
        var default: Int,
        @b("max")
        var max: Int,
        @b("min")
        var min: Int
    )
}
