package app.login2

import app.livedata.LiveDataScope

/**
 * Registers UserInfoHandler as a permanent observer of the given scope.
 */
object UserInfoRegistrar : (LiveDataScope) -> Unit {

    override fun invoke(data: LiveDataScope) {
        data.observeForever(UserInfoHandler)
    }
}
