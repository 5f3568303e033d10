package com.module.core.bean.ai.listmanage.face

import s5.b

/**
 * Fields are non-null without defaults, so every one must be supplied.
 */
data class FaceAddResponse(
    @b("Count")
    var count: Int,
    @b("Id")
    var id: MutableList<Int>,
    @b("MD5")
    var mD5: MutableList<String>,
    @b("Result")
    var result: MutableList<Int>
)
