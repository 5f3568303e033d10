package com.module.fenvatec.bean

import s5.b

/**
 * pageCode is mutable, so changing it also changes this object's hashCode.
 */
data class SubPageRequestData(
    @b("page_code") var pageCode: String
)
