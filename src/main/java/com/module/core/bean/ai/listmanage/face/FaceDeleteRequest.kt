/*
 * Request body for deleting faces, each named by an Id and an MD5.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
class FaceDeleteRequest(
    @SerializedName("MsgId")
    var msgId: String = "",
    @SerializedName("Count")
    var count: Int = 1,
    @SerializedName("FaceInfo")
    var faceInfo: MutableList<FaceDeleteInfo>
){
    class FaceDeleteInfo(
        @SerializedName("Id")
        var id: Int,
        @SerializedName("MD5")
        var mD5: String
    )
}
