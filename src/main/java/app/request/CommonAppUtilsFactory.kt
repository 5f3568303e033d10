/*
 * Each invoke creates a new app.common AppUtils instance, returned as Any.
 */
package app.request

import app.common.AppUtils

object CommonAppUtilsFactory : Function0<Any> {
    override fun invoke(): Any = AppUtils()
}
