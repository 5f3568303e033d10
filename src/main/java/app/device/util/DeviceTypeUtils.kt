/*
 * Maps product code strings to the DeviceType enum and answers family questions about a code.
 * getDeviceType compares whole codes ignoring case, while isDoorBell, isWireless and isNvr test
 * case-sensitive prefixes or exact strings, so one input can be classed differently by each. The
 * lists are filled once in init when the object is first touched, and isNvr reads nvrDeviceTypes.
 */
package app.device.util

import com.tencent.mars.xlog.Log

object DeviceTypeUtils {
    /**
     * Each constant carries the product code that getDeviceType matches against, and the first
     * constant in declaration order whose code matches wins.
     */
    enum class DeviceType(val productCode: String) {
        XVR("RPX"),
        NVR_N1("N1"),
        NVR_N24("N24"),
        NVR_N28("N28"),
        WVR("RPH"),
        IPC("RPC"),
        WIPC("RPW"),
        W1IPC("RPW1"),
        W1AIPC("RPW1A"),
        W1BIPC("RPW1B"),
        W2IPC("RPW2"),
        W3IPC("RPW3"),
        W4IPC("RPW4"),
        W5IPC("RPW5"),
        W6IPC("RPW6"),
        DOORBELL("RPD"),
        TIPC("RPT"),
        PIPC("RPP"),
        BASE_STATION_S1("S1"),
        DOORBELL_R1("R1"),
        CARD("E"),
        SHAKING("C"),
        BOLT("W"),
        BALL("P"),
        LOW_POWER_IPC("B"),
        GARDEN_LIGHT("L"),
        NVR("N"),
        DVR("D"),
        UNKNOWN("UNKNOWN");
    }

    private val ipcDeviceTypes: ArrayList<DeviceType> = ArrayList()
    private val nvrDeviceTypes: ArrayList<DeviceType> = ArrayList()
    private val devTypeList: ArrayList<DeviceType> = ArrayList()

    /**
     * Never returns null despite the nullable type: a null or unmatched code falls through to
     * UNKNOWN. For example, "rpw1a" gives W1AIPC, while "X9" gives UNKNOWN with an error log.
     */
    fun getDeviceType(devType: String?): DeviceType? {
        val TAG = "DeviceTypeUtils"
        Log.i(TAG, "getDeviceType -- value: $devType")

        val codes = DeviceType.values()
        var deviceType: DeviceType? = null

        for (code in codes) {
            if (code.productCode.equals(devType, true)) {
                deviceType = code
                break
            }
        }
        if (deviceType == null) {
            Log.e(TAG, "deviceType: UNKNOWN, product code: $devType")
            deviceType = DeviceType.UNKNOWN
        }

        return deviceType
    }

    /**
     * Tests a case-sensitive "RPD" prefix plus exact "R1" and "S1", so "RPD2" is true but "r1" is
     * false.
     */
    fun isDoorBell(devType: String): Boolean {
        val isDoorBell =
            devType.startsWith("RPD", false) || devType == "R1" || devType == "S1"

        val TAG = "DeviceTypeUtils"
        Log.i(TAG, "isDoorBell: $isDoorBell -- devType: $devType")
        return isDoorBell
    }

    fun isWireless(devType: String): Boolean {
        var isWiress = false

        if (devType.startsWith("RPH", false)) {
            isWiress = true
        }
        if (devType == "N1") {
            isWiress = true
        }
        if (devType == "B2B") {
            isWiress = true
        }

        val TAG = "DeviceTypeUtils"
        Log.i(TAG, "isWireless: $isWiress -- devType: $devType")
        return isWiress
    }

    /**
     * Matches prefixes against the XVR, WVR and NVR codes: "RPX4" is true, and so is "N1" because
     * it starts with "N". "rpx4" is false because case counts.
     */
    fun isNvr(devType: String): Boolean {
        var isNvr = false
        for (it in nvrDeviceTypes) {
            if (devType.startsWith(it.productCode, false)) {
                isNvr = true
                break
            }
        }

        val TAG = "DeviceTypeUtils"
        Log.i(TAG, "isNvr: $isNvr -- devType: $devType")
        return isNvr
    }

    fun isBaseStation(devType: String?): Boolean {
        // The !! throws NullPointerException on null input before any lookup; "s1" also counts,
        // since getDeviceType ignores case.
        val isBaseStation = getDeviceType(devType!!) == DeviceType.BASE_STATION_S1

        val TAG = "DeviceTypeUtils"
        Log.i(TAG, "isBaseStation: $isBaseStation -- devType: $devType")
        return isBaseStation
    }

    /**
     * Runs once, after the three list properties above are initialized, because object property
     * initializers and init blocks execute in source order.
     */
    init {
        ipcDeviceTypes.add(DeviceType.IPC)
        ipcDeviceTypes.add(DeviceType.WIPC)
        ipcDeviceTypes.add(DeviceType.TIPC)
        ipcDeviceTypes.add(DeviceType.PIPC)
        ipcDeviceTypes.add(DeviceType.W1AIPC)
        ipcDeviceTypes.add(DeviceType.W1BIPC)
        ipcDeviceTypes.add(DeviceType.W2IPC)
        ipcDeviceTypes.add(DeviceType.W3IPC)
        ipcDeviceTypes.add(DeviceType.W4IPC)
        ipcDeviceTypes.add(DeviceType.W5IPC)
        ipcDeviceTypes.add(DeviceType.W6IPC)

        nvrDeviceTypes.add(DeviceType.XVR)
        nvrDeviceTypes.add(DeviceType.WVR)
        nvrDeviceTypes.add(DeviceType.NVR)

        devTypeList.add(DeviceType.XVR)
        devTypeList.add(DeviceType.WVR)
        devTypeList.add(DeviceType.IPC)

    }
}
