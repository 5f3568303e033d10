package com.module.core.bean.ai.listmanage.face

import s5.b

// 获取指定人员信息
class FaceGetByIdRequest(
    @b("MsgId")//消息ID
    var msgId: String = "",
    @b("FacesId")//人员 ID 列表
    var facesId: List<Int>,

    @b("FacesMD5")
    var facesMD5:List<String>,
    @b("SimpleInfo")//是否只返回简单信息
    var simpleInfo: Int=1,
    @b("WithImage")//是否返回头像
    var withImage: Int=1,
    @b("WithFeature")//是否返回特征值
    var withFeature: Int=0,
    @b("NeedMD5")
    var needMD5: Int=0,
)
