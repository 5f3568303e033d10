/*
 * Each invoke creates a new EventServiceImpl, returned as Any, for ServiceProvider.
 */
package app.request

import event.EventServiceImpl

object EventServiceFactory : Function0<Any> {
    override fun invoke(): Any = EventServiceImpl()
}
