package com.module.core.bean.ai.listmanage.licenceplate

import s5.b

/**
 * Every property is non-null and has no default, so Kotlin callers must pass all of them. The
 * annotation strings keep their mixed casing and must not be normalised to match the property
 * names.
 */
data class LicenceGroupResponse(
    @b("channel")
    var channel: MutableList<String>,
    @b("controls")
    var controls: Controls,
    @b("Count")
    var count: Int,
    @b("Group")
    var group: MutableList<Group>,
    @b("param_limit")
    var paramLimit: ParamLimit,
    @b("Result")
    var result: Int,
    @b("SupportAI")
    var supportAI: Boolean,
    @b("support_copy")
    var supportCopy: String
) {
    data class Controls(
        @b("addGroupBtn")
        var addGroupBtn: Boolean,
        @b("column")
        var column: Column,
        @b("isCanModifyGroupName")
        var isCanModifyGroupName: Boolean,
        @b("show_tilte_pre")
        var showTiltePre: Boolean
    )

    data class ParamLimit(
        @b("similarity")
        var similarity: Similarity
    )

    /**
     * canDel, enableAlarm and enabled are Int, not Boolean, so callers must interpret their values
     * themselves; nothing here maps them to true or false.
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

    data class Column(
        @b("alarm")
        var alarm: Boolean,
        @b("alarm_channel")
        var alarmChannel: Boolean,
        @b("alarm_schedule")
        var alarmSchedule: Boolean,
        @b("delete")
        var delete: Boolean,
        @b("edit")
        var edit: Boolean,
        @b("enable_EnableAlarm")
        var enableEnableAlarm: Boolean,
        @b("enable_Enabled")
        var enableEnabled: Boolean,
        @b("fault_tolerant")
        var faultTolerant: Boolean,
        @b("policy")
        var policy: Boolean
    )

    /**
     * Nothing here checks that default lies between min and max.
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
