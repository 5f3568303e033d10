package app.client

import app.connection.DataApiManager

object DeviceNchRequests {

    /**
     * Calls delNchDevices with the given ids and wraps that flow in DelNchDeviceFlow.
     */
    fun watchNchDevices(nchDids: List<String>): DelNchDeviceFlow {
        val flow = DataApiManager.deviceApi().delNchDevices(nchDids)
        return DelNchDeviceFlow(flow)
    }

    fun setDeviceName(did: String?, name: String): hh.r_2<*, *> {
        val single = DataApiManager.deviceApi()
            .renameDevice(did, name)
            .n(qh.a_2.c)
            .k(vg.a_2.a())
        return hh.r_2(single, RenameDeviceParser)
    }

}
