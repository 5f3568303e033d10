/*
 * Forwards each emitted count to MainActivity.updateMessageBadge for the held activity.
 */
package app.home

import com.module.home.MainActivity

class BadgeCountObserver(private val activity: MainActivity) : (Int) -> Unit {
    override fun invoke(count: Int) {
        MainActivity.updateMessageBadge(activity, count)
    }
}
