/*
 * Each invoke creates a new DeviceApiImpl, returned as Any, for ServiceProvider.
 */
package app.request

import device.api.DeviceApiImpl

object DeviceApiFactory : Function0<Any> {
    override fun invoke(): Any = DeviceApiImpl()
}
