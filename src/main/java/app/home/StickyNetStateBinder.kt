package app.home

import com.module.home.HomeFragment
import q0.LiveDataScope

class StickyNetStateBinder(private val fragment: HomeFragment) : (LiveDataScope) -> Unit {
    override fun invoke(scope: LiveDataScope) {
        // Each call replaces the scope's onChanged with a fresh tips observer.
        scope.onChanged = NetStateTipsObserver(fragment)
    }
}
