/*
 * Holds the reply to a person lookup by ID, parsed from JSON by Gson through the SerializedName
 * keys. The outer object carries a Count, a Result code and the message ID, and wraps a list of
 * FaceInfo records, one per person returned.
 */
package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
/**
 * No parameter has a default, so every value comes from the JSON; a key that is absent leaves its
 * field null or zero, even though the types are non-null.
 */
data class FaceGetByIdResponse(
    @SerializedName("Count") // 人员信息的数量
    var count: Int,
    @SerializedName("FaceInfo")
    var faceInfo: List<FaceInfo>,
    @SerializedName("MsgId") // 消息ID
    var msgId: String ,
    @SerializedName("Result") // 返回结果
    var result: Int
){
    /**
     * Since grpId has no default, Kotlin generates no no-argument constructor, so Gson does not
     * apply the declared defaults such as empty strings, and a missing key leaves its field null
     * or zero.
     */
    data class FaceInfo(
        @SerializedName("Age")// 年龄
        var age: Int=0,
        @SerializedName("Chn")
        var chn: Int?=null,
        @SerializedName("Country")// 国家/地区
        var country: String="",
        @SerializedName("Domicile") // 住址
        var domicile: String="",
        @SerializedName("Email") // 邮箱
        var email: String="",
        @SerializedName("FtVersion")
        var ftVersion: Int?=null,
        @SerializedName("GrpId") // 所属人脸库的 ID
        var grpId: Int,
        @SerializedName("Id") // 人员 ID
        var id: Int=0,
        @SerializedName("IdCode")// 身份证
        var idCode: String="",
        @SerializedName("Image1") // 第一张照片
        var image1: String?=null,
        @SerializedName("Image2") // 第二张照片
        var image2: String?=null,
        @SerializedName("Image3") // 第三张照片
        var image3: String?=null,
        @SerializedName("Job") // 职业
        var job: String="",
        @SerializedName("MD5") // 图片的 MD5
        var mD5: String="",
        @SerializedName("ModifyCnt") // 更新的次数
        var modifyCnt: Int?=null,
        @SerializedName("Name") // 名字
        var name: String="",
        @SerializedName("Nation")// 民族
        var nation: String="",
        @SerializedName("NativePlace") // 籍贯
        var nativePlace: String="",
        @SerializedName("Phone") // 电话
        var phone: String="",
        @SerializedName("Remark") // 备注
        var remark: String="",
        @SerializedName("Sex") // 性别
        var sex: Int=0,
        @SerializedName("Similarity") // 相似度
        var similarity: Int?=null,
        @SerializedName("StrChn")
        var strChn: String?=null,
        @SerializedName("Time") // 时间
        var time: Int?=null
    )
}
