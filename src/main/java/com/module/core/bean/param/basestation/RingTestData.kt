/*
 * Gson-mapped payload holding one integer under the JSON key basestation_ring.
 */
package com.module.core.bean.param.basestation

import com.google.gson.annotations.SerializedName
data class RingTestData(
    @SerializedName("basestation_ring")
    var baseStationRing: Int,
)
