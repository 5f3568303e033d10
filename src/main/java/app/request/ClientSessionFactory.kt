/*
 * Each invoke creates a new ClientSession instance, returned as Any.
 */
package app.request

import session.ClientSession

object ClientSessionFactory : Function0<Any> {
    override fun invoke(): Any = ClientSession()
}
