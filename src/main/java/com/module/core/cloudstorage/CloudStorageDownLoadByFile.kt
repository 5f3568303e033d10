package com.module.core.cloudstorage

import s5.b

/**
 * Selects by Int id; both name strings are required and have no defaults.
 */
data class CloudStorageDownLoadByFile(
    @b(value = "id")
    var id: Int,
    @b(value = "file name")
    var fileName: String,
    @b(value = "picture name")
    var pictureName: String
)
