package com.module.fenvatec.bean

import s5.b

/**
 * firstMenus is read-only, so a changed menu list needs copy().
 */
data class SubPageRange(
    @b("first_class")
    val firstMenus: List<FirstMenu>
)
