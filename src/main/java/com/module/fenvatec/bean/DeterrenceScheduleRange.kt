package com.module.fenvatec.bean

import s5.b

/**
 * 服务端返回的灯与声音的范围
 */
data class DeterrenceScheduleRange(

    @b("type") val type: String,

    @b("min_size") val minSize: Int,

    @b("max_size") val maxSize: Int,

    @b("items") val items: List<DeterrenceScheduleItem>
)
