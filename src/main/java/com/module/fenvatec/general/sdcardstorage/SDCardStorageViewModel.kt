/*
 * Activity-scoped storage state: the device id, the channels and the disk id for each channel.
 */
package com.module.fenvatec.general.sdcardstorage

import androidx.lifecycle.ViewModel

class SDCardStorageViewModel : ViewModel() {

    lateinit var did: String

    lateinit var channels: List<String>

    val diskIds = LinkedHashMap<String, Int>()

}
