package com.module.core.bean.ai.listmanage.licenceplate

import s5.b

/**
 * Plate IDs are Strings, the same type as PlatesId in LicencePlateInfoResponse.
 */
data class LicencePlateDetailRequest(
    @b("PlatesId")
    var platesId: MutableList<String>
)
