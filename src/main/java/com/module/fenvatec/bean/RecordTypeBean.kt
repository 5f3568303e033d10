package com.module.fenvatec.bean

import s5.b

/**
 * Holds only a type string and is used as the recordEnable entry in RecordingRangeData.
 */
data class RecordTypeBean(
        @b("type")
        val type: String
)
