package device

import java.io.IOException
import app.netapi.DeviceNetworkApi
import network.ServiceBuilder
import util.ByteCodec

internal object DeviceServerFactory : () -> DeviceNetworkApi {
    override fun invoke(): DeviceNetworkApi {
        val serviceBuilder = ServiceBuilder()
        // URL-safe Base64 to the standard alphabet, then restore the padding
        val encodedValue = "aHR0cDovLzE5Mi4xNjguNjkuMQ==".replace('-', '+').replace('_', '/')
        // Base64 needs a length divisible by 4: remainder 2 gets "==", remainder 3 gets "=", e.g.
        // length 6 becomes 8.
        val paddedValue = when (encodedValue.length % 4) {
            2 -> "$encodedValue=="
            3 -> "$encodedValue="
            else -> encodedValue
        }
        // An IOException while decoding is only printed, and the base URL is left empty.
        serviceBuilder.baseUrl = try {
            ByteCodec.decode(paddedValue).toString(Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        }
        serviceBuilder.timeout = 30
        val build = serviceBuilder.build()
        return build.create(DeviceNetworkApi::class.java)
    }
}
