package device

import app.netapi.DeviceNetworkApi
import network.DeviceHost
import network.RetrofitBuilder

internal object DeviceServerFactory : () -> DeviceNetworkApi {
    override fun invoke(): DeviceNetworkApi {
        val serviceBuilder = RetrofitBuilder()
        // The hotspot address is the DeviceHost setting; no address is built in.
        serviceBuilder.baseUrl = DeviceHost.apBaseUrl()
        serviceBuilder.timeout = 30
        val build = serviceBuilder.build()
        return build.create(DeviceNetworkApi::class.java)
    }
}
