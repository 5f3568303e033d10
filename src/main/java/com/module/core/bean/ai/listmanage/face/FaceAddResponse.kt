/*
 * Gson model of a face-add reply: a Count plus separate Id, MD5 and Result lists.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
data class FaceAddResponse(
    @SerializedName("Count")
    var count: Int,
    @SerializedName("Id")
    var id: MutableList<Int>,
    @SerializedName("MD5")
    var mD5: MutableList<String>,
    @SerializedName("Result")
    var result: MutableList<Int>
)
