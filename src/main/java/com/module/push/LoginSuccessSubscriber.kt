/*
 * Starts push registration titled LoginSuccessEvent, with LoginSuccessRegisterConfigurer attaching
 * the callbacks.
 */
package com.module.push

internal object LoginSuccessSubscriber : (String) -> Unit {
    override fun invoke(loginToken: String) {
        PushHelper.register("LoginSuccessEvent", LoginSuccessRegisterConfigurer)
    }
}
