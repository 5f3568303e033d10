package com.module.fenvatec.bean

import s5.b

data class StorageFormatRequest(
    @b("disk_id")
    val diskId : Int,
    val command : String
)
