/*
 * Each invoke creates a new ChannelServiceImpl instance, returned as Any.
 */
package app.request

import device.api.ChannelServiceImpl

object ChannelServiceFactory : Function0<Any> {
    override fun invoke(): Any = ChannelServiceImpl()
}
