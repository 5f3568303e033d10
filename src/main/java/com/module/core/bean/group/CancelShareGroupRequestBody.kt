package com.module.core.bean.group

import s5.b

/**
 * Several friends fit in one body, each with its own groupIds.
 */
data class CancelShareGroupRequestBody(@field:b("friends") val friends: List<CancelShareGroupRequestData>)
