package com.module.core.bean.ai.listmanage.face

import s5.b

/**
 * count defaults to 1 whatever faceInfo holds; nothing keeps them in step.
 */
class FaceDeleteRequest(
    @b("MsgId")
    var msgId: String = "",
    @b("Count")
    var count: Int = 1,
    @b("FaceInfo")
    var faceInfo: MutableList<FaceDeleteInfo>
){
    class FaceDeleteInfo(
        @b("Id")
        var id: Int,
        @b("MD5")
        var mD5: String
    )
}
