/*
 * Holds the Gson-mapped face search reply: message ID, Result value and Count.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
data class FaceSearchResponse(

    @SerializedName("MsgId")
    var msgId: String,

    @SerializedName("Result")
    var result: Int,

    @SerializedName("Count")
    var count: Int,

    )
