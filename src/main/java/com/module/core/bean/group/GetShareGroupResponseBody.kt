/*
 * Gson parses the top-level "groups" array into a list of GetShareGroupResponseData records.
 */
package com.module.core.bean.group

import com.google.gson.annotations.SerializedName
data class GetShareGroupResponseBody(@field:SerializedName("groups") val groups: List<GetShareGroupResponseData>)
