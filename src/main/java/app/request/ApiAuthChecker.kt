/*
 * Answers whether a command is registered as needing authentication.
 */
package app.request

import com.module.core.bean.RegisterApiBean

object ApiAuthChecker {
    val authBeans: MutableList<RegisterApiBean> = ArrayList<RegisterApiBean>()

    /**
     * The first bean whose msg equals cmd decides; no match, or an empty list, gives false.
     */
    fun isAuthorized(cmd: String): Boolean {
        for (item in authBeans) {
            if (item.msg == cmd) {
                return item.auth
            }
        }
        return false
    }
}
