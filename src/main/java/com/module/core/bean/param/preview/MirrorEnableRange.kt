package com.module.core.bean.param.preview

import s5.b

/**
 * The only field is type, so two instances with equal type strings are equal.
 */
data class MirrorEnableRange(@b("type") val type: String)
