/*
 * Request body for querying AI groups by id list, with flag fields that have hexadecimal defaults.
 */
package com.module.core.bean.ai.listmanage

import com.google.gson.annotations.SerializedName
/**
 * Only groupsId is required. TypeFlags and SimpleInfo default to 1, DefaultVal and WithInternal to
 * 0, and msgId stays null unless set.
 */
data class AIGroupRequestBody(
    @SerializedName("MsgId")
    var msgId: String? = null,
    @SerializedName("TypeFlags")
    var typeFlags: Int = 0x01,
    @SerializedName("DefaultVal")
    var defaultVal: Int = 0x00,
    @SerializedName("WithInternal")
    var withInternal: Int = 0,
    @SerializedName("SimpleInfo")
    var simpleInfo: Int = 0x01,
    @SerializedName("GroupsId")
    var groupsId:List<Int>,
)
