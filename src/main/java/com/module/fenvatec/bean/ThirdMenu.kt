package com.module.fenvatec.bean

import s5.b

/**
 * All three properties are read-only and non-null, so changes need copy().
 */
data class ThirdMenu(
    @b("title_name") val titleName: String,
    @b("page_code") val pageCode: String,
    @b("has_sub_page") val hasSubPage: Boolean
)
