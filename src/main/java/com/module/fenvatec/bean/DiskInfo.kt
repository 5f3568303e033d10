package com.module.fenvatec.bean

import s5.b

/**
 * All sizes are Int; freeSize is stored, not computed from totalSize.
 */
data class DiskInfo(
    @b("disk_id")
    val diskId: Int,
    @b("free_size")
    val freeSize: Int,
    @b("status")
    val status: String,
    @b("total_size")
    val totalSize: Int,
    @b("used_size")
    val usedSize: Int,
    @b("support_format")
    val supportFormat: Boolean
)
