package com.module.fenvatec.bean

import s5.b

data class Items(
    @b("disk_id")
    val diskId: Type,
    @b("status")
    val status: Type,
    @b("total_size")
    val totalSize: Type,
    @b("used_size")
    val usedSize: Type,
    @b("free_size")
    val freeSize: Type,
    @b("support_format")
    val supportFormat: Boolean,
)
