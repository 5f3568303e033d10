package com.module.core.bean.ai.listmanage.face

import s5.b

/**
 * All three fields are required and non-null; none has a default.
 */
data class FaceSearchResponse(

    @b("MsgId")
    var msgId: String,

    @b("Result")
    var result: Int,

    @b("Count")
    var count: Int,

    )
