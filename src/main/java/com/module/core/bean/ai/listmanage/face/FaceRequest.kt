package com.module.core.bean.ai.listmanage.face

import s5.b

/**
 * Plain class, not a data class: no generated equals, copy or toString.
 */
class FaceRequest(
    @b("MsgId")
    var msgId: String = "",
    @b("Count")
    var count: Int = 1,
    @b("FaceInfo")
    var faceInfo: List<FaceGetByIdResponse.FaceInfo>
)
