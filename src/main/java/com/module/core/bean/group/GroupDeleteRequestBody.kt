/*
 * Single-field body whose only JSON key is "group_id", naming one group per request.
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class GroupDeleteRequestBody(@field:SerializedName("group_id") val groupId: String)
