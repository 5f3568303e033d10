/*
 * Describes a request for a run of face entries, starting at an index and limited to a count,
 * serialized by Gson under the capitalized keys in its annotations.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
/**
 * Every property has a default, so callers can set only what they need; SimpleInfo starts at 1 and
 * the other flags at 0.
 */
data class FaceGetByIndexRequest (
    @SerializedName("MsgId")
    var msgId: String = "",
    @SerializedName("StartIndex")
    var startIndex: Int = 0,
    @SerializedName("Count")
    var count: Int = 0,
    @SerializedName("SimpleInfo")
    var simpleInfo: Int=1,
    @SerializedName("WithImage")
    var withImage: Int = 0,
    @SerializedName("WithFeature")
    var withFeature: Int = 0,
    @SerializedName("NeedMD5")
    var needMD5: Int = 0
)
