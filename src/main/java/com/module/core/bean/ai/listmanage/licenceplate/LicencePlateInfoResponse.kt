package com.module.core.bean.ai.listmanage.licenceplate

import s5.b

/**
 * Count and platesId are separate fields. Nothing here ties count to platesId.size.
 */
data class LicencePlateInfoResponse(
    @b("Count")
    var count: Int,
    @b("PlatesId")
    var platesId: MutableList<String>,
    @b("Result")
    var result: Int
)
