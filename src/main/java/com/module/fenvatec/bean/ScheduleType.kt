package com.module.fenvatec.bean

import s5.b

/**
 * Both properties are read-only and non-null, unlike the nullable fields in SettingsPageData.
 */
data class ScheduleType(
    @field:b("type") val type: String,
    @field:b("items") val items: List<String>
)
