package com.module.fenvatec.bean

import s5.b

//描述：不同通道的水印信息
data class WaterMarkItem(
    @b("water_mark_option")
    var watarMarkOption: MutableList<String>
)
