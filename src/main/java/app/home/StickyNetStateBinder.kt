/*
 * Binds a LiveDataScope so each change is handled by a NetStateTipsObserver for the held fragment.
 */
package app.home

import com.module.home.HomeFragment
import livedata.LiveDataScope

class StickyNetStateBinder(private val fragment: HomeFragment) : (LiveDataScope<Int>) -> Unit {
    override fun invoke(scope: LiveDataScope<Int>) {
        scope.onChanged = NetStateTipsObserver(fragment)
    }
}
