package com.module.device.add

import androidx.lifecycle.ViewModel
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
    /** The IP address of a wired device entered by hand. */
    var deviceIp: String = ""
    /**
     * Reading wifiSsid or deviceName before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wifiSsid: String
    var wifiPassword: String = ""
    lateinit var deviceName: String
    var pairingPassword: String = ""

    /** 配对后存储的设备 ID */
    var deviceId: String = ""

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
    val selectedDevices = ArrayList<Any>()
    /** The wired device picked from the search list (a WiredDeviceSearchInfo). */
    var selectedDeviceInfo: Any? = null

    /** Base station and camera models whose reset steps differ. */
    val isDeviceB1 get() = deviceType.equals("B1", true)
    val isDeviceB2 get() = deviceType.equals("B2", true)
    val isDeviceW4 get() = deviceType.equals("W4", true)
    var searchKeyword: String = ""

    /**
     * A 5000 ms timeout at 200 ms intervals fits 25 attempts.
     */
    val retryIntervalMs = 200
    val timeoutMs = 5000
}
