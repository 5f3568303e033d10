/*
 * Parses a user-info JSON body, logs each device with its channels, and builds a Device row for
 * every device, using its list index as the order. The rows go to a DeviceRefreshRunnable on the
 * RxJava io scheduler. The raw device array and the do-not-disturb flag are posted on two named
 * bus channels. An empty string does nothing.
 */
package app.device.state

import androidx.camera.core.processing.DeviceRefreshRunnable
import app.device.db.Device
import sellevia.EventBus
import app.json.JsonUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.gson.reflect.TypeToken
import com.module.core.bean.UserInfoResponseBody
import com.tencent.mars.xlog.Log

object UserInfoHandler: Function1<String, Unit> {

    override fun invoke(value: String) {
        if (value.isNotEmpty()) {
            val type = object : TypeToken<UserInfoResponseBody>() {}.type
            val body = JsonUtils.fromJson(value, type) as UserInfoResponseBody
            val tag = "DeviceManager"
            Log.i(tag, "usr_info value = $value")
            body.devs.forEach {
                Log.i(tag, "Device: did: ${it.did}, name: ${it.name}, cloudId: ${it.cloudId}, ${it.devInfo.deviceInfo}}")
                it.devInfo.channelInfo?.forEach { ch ->
                    Log.i(tag, "    $ch")
                }
            }
            val list = mutableListOf<Device>()
            val subDevList = mutableListOf<Any>()
            body.devs.forEachIndexed { index: Int, it: UserInfoResponseBody.Dev ->
                // multi-channel devices carry their rights on the first channel
                val burstSwitch = if (it.isNch == true) {
                    // A null chnInfo yields null rights, but an empty list makes get(0) throw.
                    it.chnInfo?.get(0)?.right?.userRight
                } else {
                    it.right?.userRight
                }

                // A null support counts as not wifi.
                val wifiDev = it.devInfo.deviceInfo.support?.contains("wifi") ?: false
                list.add(Device(it.cloudId, it.did, it.name, null, it.devInfo.deviceInfo.productCode, null, null, index, it.KI, it.shared, burstSwitch, it.fromUid, wifiDev, it.devInfo.deviceInfo.support?.toString(), it.nickname, it.fromEmail, null))
            }
            // scheduleDirect returns at once, so the two bus posts below may run before the
            // refresh finishes; subDevList is passed still empty.
            Schedulers.io().scheduleDirect(DeviceRefreshRunnable(list, body.devs, 2, subDevList))
            EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability").post(body.devs.toTypedArray())
            EventBus.get(Boolean::class.java, "not_disturb_status").post(body.notdisturb)
        }
    }
}
