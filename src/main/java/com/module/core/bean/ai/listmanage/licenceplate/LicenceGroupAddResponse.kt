package com.module.core.bean.ai.listmanage.licenceplate

import s5.b

/**
 * @描述 : 车牌识别新增黑白名单响应
 */
data class LicenceGroupAddResponse(

    @b("channel")
    var channel: List<String>,
    @b("controls")
    var controls: Controls,
    @b("Count")
    var count: Int,
    @b("Group")
    var group: MutableList<Group>,
    @b("param_limit")
    var paramLimit: ParamLimit,
    @b("Result")
    var result: List<Int>,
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

    /**
     * CanDel, Enabled, EnableAlarm and the other fields here are Int, while the switches in Column
     * are Boolean.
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

    /**
     * param_limit wraps one Similarity, apart from the Similarity Int in each Group.
     */
    data class ParamLimit(
        @b("similarity")
        var similarity: Similarity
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
     * Default, max and min are separate Ints, and nothing here checks that min <= default <= max.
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
