/*
 * Builds the device-level state and the per-channel states from one device record. applyDeviceInfo
 * fills the device fields, then runs three passes over channels. First it creates placeholders for
 * 0 until maxChannelNum. Then it applies chnInfo rights. Finally it runs channelInfo details
 * through ChannelState.applyChannelInfo. channelMap and channelList always hold the same
 * ChannelState objects; every new state goes into both, and nothing is removed, so repeated calls
 * update existing entries.
 */
package app.device.state2

import channel.ChannelUtils
import app.config.AccountConfiguration
import app.config.ConfigStore
import app.util.AppUtils
import com.module.core.bean.UserInfoResponseBody
import org.json.JSONArray

class DeviceState {
    val userId: String = AppUtils.userId
    val userName: String = ConfigStore.instance.getUserName()
    var deviceAlias: String = ""
    var deviceKey: String = ""
    var cloudId: String = ""
    var defaultChannelName: String = "CH1"
    var sharedFlag = false
    var maxChannels = 0
    var userRight = 0
    var productCode = ""
    var deviceName = ""
    val devName get() = deviceName
    val devType get() = productCode
    val did get() = deviceAlias
    var playbackDownloadSupported = false
    var streamEncryptionJson: String = ""
    var oneKeyUpgradeSupported = false
    var channelLimit = 0
    var ringNotDisturbSupported = false
    /**
     * Keys are channel-name strings; insertion order matches channelList.
     */
    val channelMap = LinkedHashMap<String, ChannelState>()
    val channelList = ArrayList<ChannelState>()

    fun applyDeviceInfo(dev: UserInfoResponseBody.Dev){
        productCode = dev.devInfo.deviceInfo.productCode
        deviceName = dev.name
        deviceKey = dev.KI
        cloudId = dev.cloudId
        sharedFlag = !dev.fromUid.isNullOrEmpty()
        userRight = dev.right?.userRight ?: 0
        oneKeyUpgradeSupported = dev.devInfo.deviceInfo.support?.contains("one_key_upgrade") ?: false
        ringNotDisturbSupported = dev.devInfo.deviceInfo.support?.contains("device_ring_not_disturb") ?: false
        playbackDownloadSupported = dev.devInfo.deviceInfo.support?.contains("playback&download") ?: false
        dev.devInfo.deviceInfo.streamEncryption?.let {
            streamEncryptionJson = JSONArray(it.toString()).toString()
        }
        // A missing maxChannelNum gives zero placeholders; then only chnInfo and channelInfo
        // create channels.
        val count = dev.devInfo.deviceInfo.maxChannelNum?.toInt() ?: 0
        // With a count of 2, keys toChannelKey(0) and toChannelKey(1) are created if absent, each
        // with userRight left at 0.
        for(i in 0 until count){
            val channelName = ChannelUtils.toChannelKey(i)
            if(!channelMap.containsKey(channelName)) {
                val state = ChannelState()
                state.channelName = channelName
                state.channel = i
                state.shared = !dev.fromUid.isNullOrEmpty()
                channelMap[channelName] = state
                channelList.add(state)
            }
        }
        // chnInfo entries are keyed by converting chn with toChannelKey, so they merge with the
        // placeholders from the loop above.
        dev.chnInfo?.forEach {
            val channelIndex = it.chn
            val channelName = ChannelUtils.toChannelKey(channelIndex)
            if(!channelMap.containsKey(channelName)) {
                val state = ChannelState()
                state.channelName = channelName
                state.channel = channelIndex
                state.userRight = it.right?.userRight ?: 0
                state.shared = !dev.fromUid.isNullOrEmpty()
                channelMap[channelName] = state
                channelList.add(state)
            }else{
                val state = channelMap[channelName]
                state?.userRight = it.right?.userRight ?: 0
                state?.shared = !dev.fromUid.isNullOrEmpty()
            }
        }
        // channelInfo entries are keyed by their own channel string, so they reuse a placeholder
        // only when that string equals the toChannelKey form.
        dev.devInfo.channelInfo?.forEach {
            if(channelMap.containsKey(it.channel)){
                // productCode is set before applyChannelInfo because the baby-mode check reads it.
                // Multi-channel devices take the per-channel code, or "" if it is missing; all
                // others take the device code.
                channelMap[it.channel]?.productCode = if(dev.isNch == true) {
                    it.productCode ?: ""
                }else{
                    dev.devInfo.deviceInfo.productCode
                }
                channelMap[it.channel]?.applyChannelInfo(it)
            }else{
                // A state created here keeps the default channelName and a userRight of 0. shared
                // is set first so the gates in applyChannelInfo see it.
                val state = ChannelState()
                state.shared = !dev.fromUid.isNullOrEmpty()
                state.productCode = if(dev.isNch == true) {
                    it.productCode ?: ""
                }else{
                    dev.devInfo.deviceInfo.productCode
                }
                state.applyChannelInfo(it)
                channelMap[it.channel] = state
                channelList.add(state)
            }
        }
    }
}

/** The account configuration, as DeviceState reads the user name from it. */
private val ConfigStore.Companion.instance: AccountConfiguration get() = getAccountConfig()

/** The signed-in account's user name: the e-mail it logged in with. */
private fun AccountConfiguration.getUserName(): String = getLatestEmail()
