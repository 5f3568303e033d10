package com.module.core.bean.ai.listmanage.face

import s5.b

/**
 * All fields are non-null and have no defaults, so each must be supplied.
 */
data class FaceGetByIndexResponse (
    @b("Count")
    var count: Int,
    @b("FaceInfo")
    var faceInfo: List<FaceInfo>,
    @b("Result")
    var result: Int
)  {
    data class FaceInfo(
        @b("GrpId")
        var grpId: Int,
        @b("Id")
        var id: Int,
        @b("Name")
        var name: String,
        @b("MD5")
        var md5: String
    )
}
