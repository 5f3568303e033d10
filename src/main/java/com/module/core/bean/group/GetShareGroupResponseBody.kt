package com.module.core.bean.group

import s5.b

/**
 * Each element is a friend entry, not a group; group ids nest inside it.
 */
data class GetShareGroupResponseBody(@field:b("groups") val groups: List<GetShareGroupResponseData>)
