package com.module.fenvatec.bean

import s5.b

/**
 * processRate is var so it can be updated in place, while formatResult stays fixed.
 */
data class StorageFormatResponse(
    @b("format_result")
    val formatResult : String,
    @b("process_rate")
    var processRate : Int
)
