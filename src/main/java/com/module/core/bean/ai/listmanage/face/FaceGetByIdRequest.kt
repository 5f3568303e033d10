package com.module.core.bean.ai.listmanage.face

import com.google.gson.annotations.SerializedName
// 获取指定人员信息
class FaceGetByIdRequest(
    @SerializedName("MsgId")//消息ID
    var msgId: String = "",
    @SerializedName("FacesId")//人员 ID 列表
    var facesId: List<Int>,

    @SerializedName("FacesMD5")
    var facesMD5:List<String>,
    @SerializedName("SimpleInfo")//是否只返回简单信息
    var simpleInfo: Int=1,
    @SerializedName("WithImage")//是否返回头像
    var withImage: Int=1,
    @SerializedName("WithFeature")//是否返回特征值
    var withFeature: Int=0,
    @SerializedName("NeedMD5")
    var needMD5: Int=0,
)
