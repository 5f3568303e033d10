package com.module.core.bean.ai.listmanage

import s5.b

/**
 * Similarity bounds arrive in paramLimit, apart from each Group's similarity; nothing here checks
 * a group's value against them.
 */
data class FaceGroupResponse(
    @b("channel")
    var channel: MutableList<String>,
    @b("Count")
    var count: Int,
    @b("Group")
    var group: MutableList<Group>,
    @b("param_limit")
    var paramLimit: ParamLimit,
    @b("Result")
    var result: Int
) {
    /**
     * Flags such as canDel and enabled are Int, not Boolean, so callers compare numbers.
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

    data class Similarity(
        @b("default")
        var default: Int,
        @b("max")
        var max: Int,
        @b("min")
        var min: Int
    )
}
