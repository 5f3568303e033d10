/*
 * Wraps CancelShareGroupRequestData entries under the JSON key "friends", so one body covers
 * several friends.
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class CancelShareGroupRequestBody(@field:SerializedName("friends") val friends: List<CancelShareGroupRequestData>)
