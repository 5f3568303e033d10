package com.module.core.bean.group

import s5.b

/**
 * The group is identified by groupId alone; no name is sent.
 */
data class GroupDeleteRequestBody(@field:b("group_id") val groupId: String)
