/*
 * Holds the Gson-parsed reply to an index-based face query: a total count, a single result code
 * and a list of per-face entries.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
data class FaceGetByIndexResponse (
    @SerializedName("Count")
    var count: Int,
    @SerializedName("FaceInfo")
    var faceInfo: List<FaceInfo>,
    @SerializedName("Result")
    var result: Int
)  {
    /**
     * One returned face, with its group id, its own id, its name and an MD5 string; none of these
     * properties has a default.
     */
    data class FaceInfo(
        @SerializedName("GrpId")
        var grpId: Int,
        @SerializedName("Id")
        var id: Int,
        @SerializedName("Name")
        var name: String,
        @SerializedName("MD5")
        var md5: String
    )
}
