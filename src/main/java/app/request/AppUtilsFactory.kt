/*
 * Each invoke creates a new app.util AppUtils instance, returned as Any.
 */
package app.request

import app.util.AppUtils

object AppUtilsFactory : Function0<Any> {
    override fun invoke(): Any = AppUtils()
}
