/*
 * Appends a mounting-guide item to the shared settings list for devices that DeviceTypeUtils does
 * not treat as an NVR. It then republishes the list through the LiveData.
 */
package app.fenvatec.delete

import androidx.lifecycle.MutableLiveData
import app.device.db.Device
import app.device.util.DeviceTypeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import channel.ChannelUtils
import util.ResourceUtils
import com.module.fenvatec.R

class MountingGuideAppender(
    private val list: MutableList<MultiItemEntity>,
    private val liveData: MutableLiveData<List<MultiItemEntity>>
) : Function1<Device, Unit> {
    override fun invoke(device: Device) {
        // A null devType falls back to a fixed type string before the NVR check.
        val nvr = device.devType ?: "N"
        if (!DeviceTypeUtils.isNvr(nvr)) {
            val mountingGuide = ResourceUtils.getString(R.string.remote_setting_mounting_guide, null)
            // The same list instance is mutated and reset on the LiveData, so each call for a
            // non-NVR device adds one more guide item.
            list.add(ChannelUtils.createListItem(20, mountingGuide))
            liveData.value = list
        }
    }
}
