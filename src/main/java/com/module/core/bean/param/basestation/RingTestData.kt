package com.module.core.bean.param.basestation

import s5.b

/**
 * Holds a single basestation_ring Int, mutable after construction.
 */
data class RingTestData(
    @b("basestation_ring")
    var baseStationRing: Int,
)
