package com.module.fenvatec.bean

import s5.b

/**
 * Changing type after construction changes this object's equals and hashCode results.
 */
data class Switch(@b("type") var type: String)
