package app.home

import com.module.home.MainActivity
import q0.LiveDataScope

class CountObserverBinder(private val activity: MainActivity) : (LiveDataScope) -> Unit {
    override fun invoke(scope: LiveDataScope) {
        // Each call replaces the scope's onChanged with a new badge observer.
        scope.onChanged = BadgeCountObserver(activity)
    }
}
