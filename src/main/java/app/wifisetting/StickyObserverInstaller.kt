package app.wifisetting

import com.module.fenvatec.functionsettings.wifi.WifiSettingActivity
import livedata.StickyObserverBuilder

internal class StickyObserverInstaller(
    private val activity: WifiSettingActivity
) : (StickyObserverBuilder) -> Unit {

    override fun invoke(scope: StickyObserverBuilder) {
        // Each install sets a fresh Support5GUpdater, bound to this activity, as the change
        // callback.
        scope.onChanged = Support5GUpdater(activity)
    }
}
