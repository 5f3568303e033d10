/*
 * An RxJava Action that, when run, hides the Wi-Fi setting fragment's loading indicator through
 * its UIBaseFragment base.
 */
package app.wifisetting

import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment
import com.obrora.uikit.base.UIBaseFragment
import io.reactivex.rxjava3.functions.Action

internal class FragmentRefreshRunnable(
    private val fragment: WifiSettingFragment
) : Action {

    override fun run() {
        (fragment as UIBaseFragment).dismissLoading()
    }
}
