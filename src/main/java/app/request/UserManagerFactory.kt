/*
 * Each invoke creates a new UserManagerApiImpl, returned as Any, for ServiceProvider.
 */
package app.request

import com.module.core.impl.user.UserManagerApiImpl

object UserManagerFactory : Function0<Any> {
    override fun invoke(): Any = UserManagerApiImpl()
}
