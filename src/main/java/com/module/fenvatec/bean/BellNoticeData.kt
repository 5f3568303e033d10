package com.module.fenvatec.bean

import s5.b

/**
 * Unlike BellaZoData.switch, enable is non-null, so no unset state is modelled.
 */
data class BellNoticeData(
    @b("bell_notice_enable")
    var enable: Boolean
)
