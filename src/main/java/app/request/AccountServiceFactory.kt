/*
 * Each invoke creates a new AccountServiceImpl, returned as Any, for ServiceProvider.
 */
package app.request

import account.AccountServiceImpl

object AccountServiceFactory : Function0<Any> {
    override fun invoke(): Any = AccountServiceImpl()
}
