package com.module.fenvatec.bean

import s5.b

/**
 * All three read-only properties take part in the generated equals and hashCode.
 */
data class SubPageData(
    @b("page_code") val pageCode: String,
    @b("enable") val enable: Boolean,
    @b("mutual_exclusion") val mutualExclusion: List<String>
)
