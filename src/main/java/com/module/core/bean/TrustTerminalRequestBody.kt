package com.module.core.bean

import json.JsonFieldName

/**
 * Holds only the trust flag, sent under the JSON key trust.
 */
data class TrustTerminalRequestBody(
    @JsonFieldName("trust")
    val trust: Boolean,
)
