package com.module.device.add

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.Navigation
import com.module.device.R
import app.device.item.DeviceSearchInfo

/**
 * Scoped to AddDeviceActivity, so these values survive configuration changes.
 */
class AddDeviceViewModel : ViewModel() {

    // 公共状态
    var deviceType: String? = null
    var deviceSubType: String? = null

    // AP 配网流程相关状态
    var apSsid: String = ""
    /** The IP address of a wired device entered by hand (the address the connect step reads as searchKeyword). */
    var deviceIp: String
        get() = searchKeyword
        set(value) { searchKeyword = value }
    /**
     * Reading wifiSsid or deviceName before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wifiSsid: String
    /** Whether wifiSsid has been assigned yet (the compiled code reads the field against null). */
    val wifiSsidSet: Boolean get() = this::wifiSsid.isInitialized
    var wifiPassword: String = ""
    lateinit var deviceName: String
    var pairingPassword: String = ""

    /** The device login password, as the login screen stores it. */
    var password: String
        get() = pairingPassword
        set(value) { pairingPassword = value }

    /** 配对后存储的设备 ID */
    var deviceId: String = ""
    val did get() = deviceId

    /** 配对通道号，-1 表示未设置 */
    var channelNo: Int = -1

    /** 重新配网标志 */
    var reconfiguring: Boolean = false

    /** 入口来源 */
    var sourcePath: String = ""

    // 二维码配网流程状态
    var qrCode: String? = null
    var wifiConnected = false
    var apPassword: String? = null
    var pairingInProgress = false

    // 设备列表
    val foundDevices = ArrayList<DeviceSearchInfo>()
    val deviceList get() = foundDevices
    val selectedDevices = ArrayList<Any>()
    /** The wired device picked from the search list (a WiredDeviceSearchInfo). */
    var selectedDeviceInfo: Any? = null

    /** The device picked from the search, as the AP-mode screen's handler names it. */
    val targetDevice get() = selectedDeviceInfo

    /** The last scanned code and its model and uid (kept as qrCode, deviceType, deviceSubType). */
    var scannedQrCode: String?
        get() = qrCode
        set(value) { qrCode = value }
    var scannedModel: String?
        get() = deviceType
        set(value) { deviceType = value }
    var scannedUid: String?
        get() = deviceSubType
        set(value) { deviceSubType = value }
    val uid get() = deviceSubType
    val productType get() = deviceType

    /** Whether the device's Wi-Fi takes 5 GHz networks; until known, a 5 GHz choice is warned about. */
    var support5G = false

    /** Base station and camera models whose reset steps differ. */
    val isDeviceB1 get() = deviceType.equals("B1", true)
    val isDeviceB2 get() = deviceType.equals("B2", true)
    val isDeviceW4 get() = deviceType.equals("W4", true)

    /** Set for a device that opens its hotspot as soon as it is powered on (no AP-mode switch). */
    var isDeviceAPoweredOn = false
    var searchKeyword: String = ""

    /**
     * A 5000 ms timeout at 200 ms intervals fits 25 attempts.
     */
    /** 1 when a wired device is added over Wi-Fi: after its reset, Wi-Fi configuration follows. */
    var wiredDeviceAddType = 0

    /** The add-device step a screen should open next (an action or destination id). */
    val navigateEvent = MutableLiveData<Int>()

    /** Opens Wi-Fi configuration, or the result page when the device's Wi-Fi is already connected. */
    fun wifiConfigure(activity: Activity, wifiConfigureId: Int, resultId: Int) {
        Navigation.findNavController(activity, R.id.nav_host_fragment)
            .navigate(if (wifiConnected) resultId else wifiConfigureId)
    }

    /**
     * Keeps the new login password and goes on to the connect step, which sends it to the device
     * encrypted; a device not yet activated takes it as its admin password. resetActionId and
     * searchActionId are the reset and search pages of this screen; a refused password is answered
     * only at the connect step, and searching again would find the same unactivated device.
     */
    fun resetWiredDevicePassword(newPassword: String, resetActionId: Int, searchActionId: Int) {
        password = newPassword
        navigateEvent.value = R.id.action_SetLoginPassword_to_ConnectServer
    }

    val retryIntervalMs = 200
    val timeoutMs = 5000
}
