/*
 * Request body for "nch_dids": each list entry is a map that Gson writes as a JSON object whose
 * values are integer arrays.
 */
package com.module.core.bean

import java.util.HashMap
import com.google.gson.annotations.SerializedName
data class DelNchDeviceRequestBody(
    @field:SerializedName("nch_dids") val nchDids: List<HashMap<String, List<Int>>>
)
