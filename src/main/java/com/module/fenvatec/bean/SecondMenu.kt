package com.module.fenvatec.bean

import s5.b

/**
 * Despite its name, secondMenus holds ThirdMenu items read from third_class.
 */
data class SecondMenu(
    @field:b("title_name")
    val titleName: String,
    @field:b("page_code")
    val pageCode: String,
    @field:b("third_class")
    val secondMenus: List<ThirdMenu>,
    @field:b("has_sub_page")
    val hasSubPage: Boolean
)
