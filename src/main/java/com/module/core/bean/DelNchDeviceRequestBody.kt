package com.module.core.bean

import java.util.HashMap
import s5.b

/**
 * Each element must be a concrete java.util.HashMap of String keys to Int lists.
 */
data class DelNchDeviceRequestBody(
    @field:b("nch_dids") val nchDids: List<HashMap<String, List<Int>>>
)
