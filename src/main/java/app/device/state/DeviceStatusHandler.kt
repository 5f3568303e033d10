/*
 * Parses a JSON array of device status entries, makes each entry flagged as online-sleeping look
 * online, and then posts the whole array on the "refresh_dev_status" bus channel. An empty string
 * is ignored, and nothing is posted for it.
 */
package app.device.state

import sellevia.EventBus
import app.json.JsonUtils
import com.google.gson.reflect.TypeToken
import com.module.core.bean.DeviceStatusInfo
import com.tencent.mars.xlog.Log

object DeviceStatusHandler: Function1<String, Unit> {

    override fun invoke(value: String) {
        if (value.isNotEmpty()) {
            val type = object : TypeToken<Array<DeviceStatusInfo?>?>() {}.type
            val devStatusInfos = JsonUtils.fromJson(value, type) as Array<DeviceStatusInfo>
            devStatusInfos.forEach {
                Log.i("DeviceManager", "sub_dev_state: $it")
                if (it.onlineSleep == true) {
                    Log.w("DeviceManager", "-->> onlineSleep is True, set [online = true] & [channel_status = [2 or 1]]")
                    it.online = true
                    // For a sleeping device, a first channel status of 1 stays 1 and any other
                    // value becomes 2, so [0, 1] turns into [2].
                    it.status?.channelStatus?.getOrNull(0)?.let { c0 ->
                        val cond = if (c0 == 1) 1 else 2
                        it.status!!.channelStatus = listOf(cond)
                    }
                }
            }

            EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").post(devStatusInfos)
        }
    }
}
