/*
 * When invoked on a live-data scope, sets that scope's onChanged handler so each new device array
 * goes to a Support5GUpdater bound to the activity.
 */
package app.wifisetting

import com.module.core.bean.UserInfoResponseBody
import com.module.fenvatec.functionsettings.wifi.WifiSettingActivity
import livedata.LiveDataScope

internal class StickyObserverInstaller(
    private val activity: WifiSettingActivity
) : (LiveDataScope<Array<UserInfoResponseBody.Dev>>) -> Unit {

    override fun invoke(scope: LiveDataScope<Array<UserInfoResponseBody.Dev>>) {
        // Assigning onChanged replaces any handler the scope already had.
        scope.onChanged = Support5GUpdater(activity)
    }
}
