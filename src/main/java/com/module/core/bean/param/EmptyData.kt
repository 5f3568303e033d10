package com.module.core.bean.param

import s5.b

/**
 * reason defaults to null, so EmptyData() needs no arguments.
 */
data class EmptyData(@b(value = "reason") val reason: String? = null)
