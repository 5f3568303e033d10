package com.module.core.bean.ai.listmanage.face

import s5.b

/**
 * Count defaults to 0 and simpleInfo to 1, unlike the other flags.
 */
data class FaceGetByIndexRequest (
    @b("MsgId")
    var msgId: String = "",
    @b("StartIndex")
    var startIndex: Int = 0,
    @b("Count")
    var count: Int = 0,
    @b("SimpleInfo")
    var simpleInfo: Int=1,
    @b("WithImage")
    var withImage: Int = 0,
    @b("WithFeature")
    var withFeature: Int = 0,
    @b("NeedMD5")
    var needMD5: Int = 0
)
