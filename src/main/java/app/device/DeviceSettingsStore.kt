package app.device

import app.client.DeviceNchRequests
import app.device.db.Device
import com.module.dbroom.DbHelper
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.schedulers.Schedulers
import remotesettings.RenameSaveHandler

// The rename page's calls on the device store: read a device now, save it locally, send its name.

/** The stored device of [cloudId], read on the calling thread; throws when there is none. */
fun DeviceRepository.getDeviceSettingsSync(cloudId: String): Device = getDeviceSettings(cloudId).blockingGet()

/** Writes [device] to the local database in the background. */
fun DeviceRepository.saveSetting(device: Device) {
    DbHelper.getDatabase().getDao().updateDeviceCompletable(device).subscribeOn(Schedulers.io())
        .subscribe({}, { Log.e("DeviceRepository", "saveSetting: ${it.message}") })
}

/**
 * Sends the device's name to the cloud; once taken, RenameSaveHandler says so and hands the new name
 * to the settings home's name row (and the device name's listeners). A failure is only logged.
 */
fun DeviceRepository.modifyDeviceName(device: Device) {
    DeviceNchRequests.setDeviceName(device.devId, device.devName ?: "")
        .subscribe(RenameSaveHandler(device.devName ?: ""), { Log.e("DeviceRepository", "modifyDeviceName: ${it.message}") })
}
