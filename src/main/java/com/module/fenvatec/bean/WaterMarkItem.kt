package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
//描述：不同通道的水印信息
data class WaterMarkItem(
    @SerializedName("water_mark_option")
    var watarMarkOption: MutableList<String>
)
