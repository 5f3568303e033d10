package com.module.fenvatec.bean

import s5.b

/**
 * Equality, hashCode and copy() cover only diskInfo, the sole property.
 */
data class StorageStatusData(
    @b("disk_info") val diskInfo: List<DiskInfo>
)
