/*
 * An RxJava Action that dismisses the loading indicator of one of three fragment classes, chosen
 * by the type code given at construction.
 */
package app.device.wifi

import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import com.module.remotesetting.fragment.RemoteSettingFragment
import com.module.fenvatec.general.storage.StorageInfoFragment
import com.obrora.uikit.base.UIBaseFragment
import io.reactivex.rxjava3.functions.Action

class FragmentActionRunnable(
    private val fragment: UIBaseFragment,
    private val type: Int
) : Action {
    override fun run() {
        // Type 0 expects a WifiConfigurationPreFragment, 1 expects a RemoteSettingFragment, and
        // any other value expects a StorageInfoFragment. If the fragment is of a different class,
        // the cast throws ClassCastException when run() is called.
        when (type) {
            0 -> {
                (fragment as WifiConfigurationPreFragment).dismissLoading()
            }
            1 -> {
                (fragment as RemoteSettingFragment).dismissLoading()
            }
            else -> {
                (fragment as StorageInfoFragment).dismissLoading()
            }
        }
    }
}
