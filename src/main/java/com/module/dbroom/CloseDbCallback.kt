/*
 * Runs on a close_db event: it empties the DeviceRepository caches, cancels its subscription,
 * closes the Room database if open and clears DbHelper.instance, so the next getDatabase builds a
 * new one. kickedOff is only logged.
 */
package com.module.dbroom

import com.tencent.mars.xlog.Log
import app.device.DeviceRepository

object CloseDbCallback: (Boolean?) -> Unit {
    override fun invoke(kickedOff: Boolean?) {
        Log.i("DbInitHelper", "close_db: $kickedOff")
        DeviceRepository.deviceNames.clear()
        DeviceRepository.deviceNameObservedDids.clear()
        DeviceRepository.deviceCache.clear()
        DeviceRepository.channelsByKey.clear()
        DeviceRepository.channelsByCloudId.clear()
        DeviceRepository.subscription?.cancel()
        Log.w("DbHelper", "closeDB")
        DbHelper.instance?.apply {
            if (isOpen) close()
        }
        DbHelper.instance = null
        DbHelper._uid_region = ""
    }
}
