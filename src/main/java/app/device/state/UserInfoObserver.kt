package app.device.state

import app.livedata.LiveDataScope

object UserInfoObserver: Function1<LiveDataScope, Unit> {

    override fun invoke(scope: LiveDataScope) {
        // UserInfoHandler is passed to scope.onChanged as the handler for this scope.
        scope.onChanged(UserInfoHandler)
    }
}
