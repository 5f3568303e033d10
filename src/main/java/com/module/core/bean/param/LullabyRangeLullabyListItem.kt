package com.module.core.bean.param

import s5.b

/**
 * Value ranges for one list entry: index, enumerated type, and name length.
 */
data class LullabyRangeLullabyListItem(
    // 季音频标识符
    @b("index")
    val index: LullabyRangeIntRange,
    // 音频类型
    @b("type")
    val type: LullabyRangeTypeRange,
    @b("name")
    val name: LullabyRangeStringRange
)
