/*
 * Holds one network API client per holder, built by the factory on first access.
 */
package device

import app.netapi.DeviceNetworkApi

class DeviceServerHolder {

    val initDeviceServer: DeviceNetworkApi by lazy {
        DeviceServerFactory()
    }
}
