package app.login2

import app.livedata.LiveDataScope

/**
 * Registers LoginBackgroundAuth as a permanent observer of the given scope.
 */
object LoginBackgroundRegistrar : (LiveDataScope) -> Unit {

    override fun invoke(data: LiveDataScope) {
        data.observeForever(LoginBackgroundAuth)
    }
}
