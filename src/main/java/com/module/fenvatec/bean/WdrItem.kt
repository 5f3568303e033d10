package com.module.fenvatec.bean

import serialization.JsonFieldName

/**
 * Only wdr_type is non-null; enable and mode are nullable and reassignable.
 */
data class WdrItem constructor(@JsonFieldName("wdr_type") val type: String, @JsonFieldName("wdr_enable") var enable: Boolean?, @JsonFieldName("wdr_mode") var mode: String?)
