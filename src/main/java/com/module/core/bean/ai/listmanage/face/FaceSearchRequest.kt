package com.module.core.bean.ai.listmanage.face

import s5.b

/**
 * faceInfo must always be passed, though nothing here rejects an empty list; msgId may be omitted.
 */
data class FaceSearchRequest(
    @b("FaceInfo")
    var faceInfo: List<FaceInfo>,
    @b("MsgId")
    var msgId: String = ""
) {
    /**
     * Every field defaults to null, so callers set only the ones they need.
     */
    data class FaceInfo(
        @b("GrpId")
        var grpId: Int? = null,
        @b("Age")
        var age: Int? = null,
        @b("Chn")
        var chn: Int? = null,
        @b("Country")
        var country: String? = null,
        @b("Domicile")
        var domicile: String? = null,
        @b("Email")
        var email: String? = null,
        @b("IdCode")
        var idCode: String? = null,
        @b("Job")
        var job: String? = null,
        @b("ModifyCnt")
        var modifyCnt: Int? = null,
        @b("Name")
        var name: String? = null,
        @b("Nation")
        var nation: String? = null,
        @b("NativePlace")
        var nativePlace: String? = null,
        @b("Phone")
        var phone: String? = null,
        @b("Remark")
        var remark: String? = null,
        @b("Sex")
        var sex: Int? = null,
        @b("Similarity")
        var similarity: Int? = null,
        @b("Time")
        var time: Int? = null
    )
}
