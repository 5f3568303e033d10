/*
 * Describes one ring entry; name may be null, while ringMsg is declared non-null.
 */
package com.module.core.bean.param.preview

import com.google.gson.annotations.SerializedName
data class DoorbellQuickReplayItem(
    @SerializedName("index")
    val index: Int,
    @SerializedName("ring_name")
    val name: String?,
    @SerializedName("ring_info")
    val ringMsg: String
)
