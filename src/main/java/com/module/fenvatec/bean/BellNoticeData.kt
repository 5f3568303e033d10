package com.module.fenvatec.bean

import com.google.gson.annotations.SerializedName
/**
 * Unlike AutomaticMaintenanceData.switch, enable is non-null, so no unset state is modelled.
 */
data class BellNoticeData(
    @SerializedName("bell_notice_enable")
    var enable: Boolean
)
