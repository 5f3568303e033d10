/*
 * Holds a Gson model of a licence-plate group list response: a top-level object with the group
 * list, a count, a result code, channel names, a support-copy string, an AI flag, and nested
 * control flags and similarity limits. Each property gets its value from the JSON key named in its
 * @SerializedName, and those keys mix cases and styles ("Count", "param_limit", "addGroupBtn"), so
 * each annotation must match the payload's key exactly.
 */
package com.module.core.bean.ai.listmanage.licenceplate

import com.google.gson.annotations.SerializedName
data class LicenceGroupResponse(
    @SerializedName("channel")
    var channel: MutableList<String>,
    @SerializedName("controls")
    var controls: Controls,
    @SerializedName("Count")
    var count: Int,
    @SerializedName("Group")
    var group: MutableList<Group>,
    @SerializedName("param_limit")
    var paramLimit: ParamLimit,
    @SerializedName("Result")
    var result: Int,
    @SerializedName("SupportAI")
    var supportAI: Boolean,
    @SerializedName("support_copy")
    var supportCopy: String
) {
    /**
     * Boolean switches read from the "controls" object; the per-column switches sit one level
     * deeper, in column.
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
     * Wraps the single "similarity" range, so the JSON nests it as param_limit.similarity.
     */
    data class ParamLimit(
        @SerializedName("similarity")
        var similarity: Similarity
    )

    /**
     * Flag-like fields such as canDel, enabled and enableAlarm are typed Int, not Boolean, so
     * callers compare them against numbers.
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
     * Nine Boolean keys, taken as written in the JSON, including the enable_ prefixed ones.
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
     * Integer bounds and a default; Group.similarity is a separate Int, and nothing here checks it
     * against these bounds.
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
