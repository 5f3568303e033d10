package com.module.core.bean.param.preview

import s5.b

/**
 * Both flags are var, so they can be changed in place after creation.
 */
data class MirrorChannel(
    @b("horizontal_mirror_enable")
    var horizontalEnable: Boolean,
    @b("vertical_mirror_enable")
    var verticalEnable: Boolean,
)
