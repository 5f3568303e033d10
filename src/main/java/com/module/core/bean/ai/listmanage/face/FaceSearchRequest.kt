/*
 * Models a face search request that Gson maps to JSON keys with capitalized names: a list of
 * FaceInfo entries plus a message ID that defaults to an empty string.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
/**
 * faceInfo has no default, so every request must pass a list, though the constructor accepts an
 * empty one.
 */
data class FaceSearchRequest(
    @SerializedName("FaceInfo")
    var faceInfo: List<FaceInfo>,
    @SerializedName("MsgId")
    var msgId: String = ""
) {
    /**
     * All properties are nullable and default to null, so callers set only those they need; a
     * default Gson omits null properties from the output.
     */
    data class FaceInfo(
        @SerializedName("GrpId")
        var grpId: Int? = null,
        @SerializedName("Age")
        var age: Int? = null,
        @SerializedName("Chn")
        var chn: Int? = null,
        @SerializedName("Country")
        var country: String? = null,
        @SerializedName("Domicile")
        var domicile: String? = null,
        @SerializedName("Email")
        var email: String? = null,
        @SerializedName("IdCode")
        var idCode: String? = null,
        @SerializedName("Job")
        var job: String? = null,
        @SerializedName("ModifyCnt")
        var modifyCnt: Int? = null,
        @SerializedName("Name")
        var name: String? = null,
        @SerializedName("Nation")
        var nation: String? = null,
        @SerializedName("NativePlace")
        var nativePlace: String? = null,
        @SerializedName("Phone")
        var phone: String? = null,
        @SerializedName("Remark")
        var remark: String? = null,
        @SerializedName("Sex")
        var sex: Int? = null,
        @SerializedName("Similarity")
        var similarity: Int? = null,
        @SerializedName("Time")
        var time: Int? = null
    )
}
