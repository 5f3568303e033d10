package app.login2

import app.livedata.LiveDataScope

/**
 * Registers LogoutHandler as a permanent observer of the given scope.
 */
object LogoutRegistrar : (LiveDataScope) -> Unit {

    override fun invoke(data: LiveDataScope) {
        data.observeForever(LogoutHandler)
    }
}
