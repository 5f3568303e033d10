/*
 * Holds the device id, storage type and first disk's id for the storage fragment.
 */
package com.module.fenvatec.general.storage

import androidx.lifecycle.ViewModel
import kotlin.properties.Delegates

class StorageViewModel : ViewModel() {
    lateinit var did: String
    var storageType: String = ""

    /**
     * Throws on read until a disk id has been stored.
     */
    var diskId: Int by Delegates.notNull()
}
