package com.module.core.bean

import s5.b

/**
 * Non-null list under the "terminals" tag; an empty list is allowed.
 */
data class GetTerminalsResponseBody(@field:b("terminals") val terminals: List<Terminal>)
