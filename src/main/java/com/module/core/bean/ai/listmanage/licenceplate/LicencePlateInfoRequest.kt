package com.module.core.bean.ai.listmanage.licenceplate

import s5.b

/**
 * A list, so several group IDs can go in one request.
 */
data class LicencePlateInfoRequest(
    @b("GrpId")
    val grpId: MutableList<Int>,
)
