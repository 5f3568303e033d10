/*
 * Gson-mapped response types for adding a licence plate group, built from the nested classes
 * below: Controls carries a Column of Boolean switches, ParamLimit carries a Similarity range, and
 * group holds Group entries. Each JSON key is bound through SerializedName, so a key must match
 * its annotation's case exactly, as with "Count" and "count".
 */
package com.module.core.bean.ai.listmanage.licenceplate

import com.google.gson.annotations.SerializedName
/**
 * @描述 : 车牌识别新增黑白名单响应
 */
data class LicenceGroupAddResponse(

    @SerializedName("channel")
    var channel: List<String>,
    @SerializedName("controls")
    var controls: Controls,
    @SerializedName("Count")
    var count: Int,
    @SerializedName("Group")
    var group: MutableList<Group>,
    @SerializedName("param_limit")
    var paramLimit: ParamLimit,
    @SerializedName("Result")
    var result: List<Int>,
    @SerializedName("SupportAI")
    var supportAI: Boolean,
    @SerializedName("support_copy")
    var supportCopy: String

) {
    /**
     * UI flags sent with the response; showTiltePre is bound to the key "show_tilte_pre" as
     * spelled.
     */
    data class Controls(
        @SerializedName("addGroupBtn")
        var addGroupBtn: Boolean,
        @SerializedName("column")
        var column: Column,
        @SerializedName("isCanModifyGroupName")
        var isCanModifyGroupName: Boolean,
        @SerializedName("show_tilte_pre")
        var showTiltePre: Boolean
    )

    /**
     * Unlike Controls and Column, the flags here, such as canDel and enabled, are Int values kept
     * as received rather than Booleans.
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

    /**
     * Wraps one Similarity object read from the "similarity" key.
     */
    data class ParamLimit(
        @SerializedName("similarity")
        var similarity: Similarity
    )

    /**
     * Per-column Boolean switches, reached only through Controls.column.
     */
    data class Column(
        @SerializedName("alarm")
        var alarm: Boolean,
        @SerializedName("alarm_channel")
        var alarmChannel: Boolean,
        @SerializedName("alarm_schedule")
        var alarmSchedule: Boolean,
        @SerializedName("delete")
        var delete: Boolean,
        @SerializedName("edit")
        var edit: Boolean,
        @SerializedName("enable_EnableAlarm")
        var enableEnableAlarm: Boolean,
        @SerializedName("enable_Enabled")
        var enableEnabled: Boolean,
        @SerializedName("fault_tolerant")
        var faultTolerant: Boolean,
        @SerializedName("policy")
        var policy: Boolean
    )

    /**
     * Three integers read from the keys "default", "max" and "min".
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
