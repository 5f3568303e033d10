/*
 * Groups the constraints for one list entry, pairing its index, type and name fields with their
 * range descriptions.
 */
package com.module.core.bean.param

import com.google.gson.annotations.SerializedName
data class LullabyRangeLullabyListItem(
    // 季音频标识符
    @SerializedName("index")
    val index: LullabyRangeIntRange,
    // 音频类型
    @SerializedName("type")
    val type: LullabyRangeTypeRange,
    @SerializedName("name")
    val name: LullabyRangeStringRange
)
