/*
 * Each invoke creates a new DeviceServiceImpl, returned as Any, for ServiceProvider.
 */
package app.request

import deviceservice.DeviceServiceImpl

object DeviceServiceFactory : Function0<Any> {
    override fun invoke(): Any = DeviceServiceImpl()
}
