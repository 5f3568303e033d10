package com.module.fenvatec.bean

import s5.b

/**
 * topClass reuses ThirdMenu, the same type SecondMenu lists under third_class.
 */
data class SettingsPageRangeData(
    @field:b("first_class") val firstMenus: List<FirstMenu>,
    @field:b("top_class") val topClass: List<ThirdMenu>
)
