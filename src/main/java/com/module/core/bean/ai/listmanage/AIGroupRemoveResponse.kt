/*
 * Removal reply that pairs the message id with a list of integer results.
 */
package com.module.core.bean.ai.listmanage

import com.google.gson.annotations.SerializedName
/**
 * The "Result" array maps directly into this Int list.
 */
data class AIGroupRemoveResponse(
    @SerializedName("MsgId")
    var msgId: String = "",
    @SerializedName("Result")
    var result: List<Int>
    ){

}
