/*
 * Gson model of a delete reply: a msgType envelope whose data holds a Count and Id, MD5 and Result
 * lists.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
data class FaceDeleteResponse(
    @SerializedName("data")
    var `data`: Data,
    @SerializedName("msgType")
    var msgType: String
) {
    data class Data(
        @SerializedName("Count")
        var count: Int,
        @SerializedName("Id")
        var id: MutableList<Int>,
        @SerializedName("MD5")
        var mD5: MutableList<String>,
        @SerializedName("MsgId")
        var msgId: Any,
        @SerializedName("Result")
        var result: MutableList<Int>
    )
}
