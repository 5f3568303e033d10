package com.module.core.bean.ai.listmanage.face

import s5.b

data class FaceDeleteResponse(
    @b("data")
    var `data`: Data,
    @b("msgType")
    var msgType: String
) {
    /**
     * msgId is typed Any, so callers must check its runtime type before use.
     */
    data class Data(
        @b("Count")
        var count: Int,
        @b("Id")
        var id: MutableList<Int>,
        @b("MD5")
        var mD5: MutableList<String>,
        @b("MsgId")
        var msgId: Any,
        @b("Result")
        var result: MutableList<Int>
    )
}
