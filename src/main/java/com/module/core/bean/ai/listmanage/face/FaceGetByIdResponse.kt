package com.module.core.bean.ai.listmanage.face

import s5.b

/**
 * All four fields lack defaults, so Kotlin code building this response must pass count, faceInfo,
 * msgId and result.
 */
data class FaceGetByIdResponse(
    @b("Count") // 人员信息的数量
    var count: Int,
    @b("FaceInfo")
    var faceInfo: List<FaceInfo>,
    @b("MsgId") // 消息ID
    var msgId: String ,
    @b("Result") // 返回结果
    var result: Int
){
    /**
     * Only grpId has no default and must always be given. Text fields default to empty strings,
     * but the three images, Chn, FtVersion, ModifyCnt, Similarity, StrChn and Time default to
     * null, keeping an unset value distinct from zero or empty.
     */
    data class FaceInfo(
        @b("Age")// 年龄
        var age: Int=0,
        @b("Chn")
        var chn: Int?=null,
        @b("Country")// 国家/地区
        var country: String="",
        @b("Domicile") // 住址
        var domicile: String="",
        @b("Email") // 邮箱
        var email: String="",
        @b("FtVersion")
        var ftVersion: Int?=null,
        @b("GrpId") // 所属人脸库的 ID
        var grpId: Int,
        @b("Id") // 人员 ID
        var id: Int=0,
        @b("IdCode")// 身份证
        var idCode: String="",
        @b("Image1") // 第一张照片
        var image1: String?=null,
        @b("Image2") // 第二张照片
        var image2: String?=null,
        @b("Image3") // 第三张照片
        var image3: String?=null,
        @b("Job") // 职业
        var job: String="",
        @b("MD5") // 图片的 MD5
        var mD5: String="",
        @b("ModifyCnt") // 更新的次数
        var modifyCnt: Int?=null,
        @b("Name") // 名字
        var name: String="",
        @b("Nation")// 民族
        var nation: String="",
        @b("NativePlace") // 籍贯
        var nativePlace: String="",
        @b("Phone") // 电话
        var phone: String="",
        @b("Remark") // 备注
        var remark: String="",
        @b("Sex") // 性别
        var sex: Int=0,
        @b("Similarity") // 相似度
        var similarity: Int?=null,
        @b("StrChn")
        var strChn: String?=null,
        @b("Time") // 时间
        var time: Int?=null
    )
}
