package com.module.core.bean.param.preview

import s5.b

/**
 * The flag is a var, so it can be changed on the instance in place.
 */
data class RABlightChannel(
    @b("light_enable")
    var rablightEnable: Boolean
)
