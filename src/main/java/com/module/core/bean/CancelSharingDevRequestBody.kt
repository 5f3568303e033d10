package com.module.core.bean

import s5.b

/**
 * The whole Friend list goes in one body, and an empty list is not rejected here.
 */
data class CancelSharingDevRequestBody(
    @field:b("friends") val friends: List<Friend>
)
