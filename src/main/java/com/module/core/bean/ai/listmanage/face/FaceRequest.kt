/*
 * Request body that carries face entries, reusing the FaceInfo type nested in FaceGetByIdResponse.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
/**
 * A plain class, not a data class; Count defaults to 1.
 */
class FaceRequest(
    @SerializedName("MsgId")
    var msgId: String = "",
    @SerializedName("Count")
    var count: Int = 1,
    @SerializedName("FaceInfo")
    var faceInfo: List<FaceGetByIdResponse.FaceInfo>
)
