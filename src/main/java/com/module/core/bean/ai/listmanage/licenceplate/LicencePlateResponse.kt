package com.module.core.bean.ai.listmanage.licenceplate

import s5.b

/**
 * count and result are separate fields; nothing here ties count to the size of result.
 */
data class LicencePlateResponse(
    @b("Count")
    var count:Int,
    @b("Result")
    var result:List<Int>
)
