/*
 * Binds a LiveDataScope by setting its onChanged to a BadgeCountObserver, so each change updates
 * the badge.
 */
package app.home

import com.module.home.MainActivity
import livedata.LiveDataScope

class CountObserverBinder(private val activity: MainActivity) : (LiveDataScope<Int>) -> Unit {
    override fun invoke(scope: LiveDataScope<Int>) {
        scope.onChanged = BadgeCountObserver(activity)
    }
}
