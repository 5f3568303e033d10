package app.login2

import app.livedata.LiveDataScope

/**
 * Registers TokenExpiredDialog as a permanent observer of the given scope.
 */
object TokenExpiredRegistrar : (LiveDataScope) -> Unit {

    override fun invoke(data: LiveDataScope) {
        data.observeForever(TokenExpiredDialog)
    }
}
