/*
 * A function object that returns the current AppUtils.userId on every call.
 */
package app.devicelist

import app.util.AppUtils

object UserIdProvider : () -> String {
    override fun invoke(): String = AppUtils.userId
}
