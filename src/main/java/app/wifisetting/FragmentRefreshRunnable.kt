package app.wifisetting

import com.module.fenvatec.functionsettings.wifi.WifiSettingFragment
import com.obrora.uikit.base.UIBaseFragment
import reactive.RunnableAction

internal class FragmentRefreshRunnable(
    private val fragment: WifiSettingFragment
) : RunnableAction {

    /**
     * This only dismisses loading. The cast throws unless the fragment is a UIBaseFragment.
     */
    override fun run() {
        (fragment as UIBaseFragment).dismissLoading()
    }
}
