/*
 * Updates the connecting screen's status text whenever it is handed a connecting flag, and is
 * written as a (Boolean) -> Unit so it can be passed where such a function is expected. It reads
 * connectingBinding, which ClickableStubInflater's index 0 assigns when the connecting stub
 * inflates.
 */
package app.device.wifi

import android.view.View
import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import com.module.device.databinding.FragmentWificonfigurationSetupBinding
import androidx.lifecycle.lifecycleScope
import app.device.util.NetworkInfoLogger
import com.module.device.R
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment

/**
 * WiFi 配置连接中状态处理器
 *
 * 功能说明:
 * 1. 对应视图不可见时不处理
 * 2. 记录网络状态日志
 * 3. 根据状态更新连接中提示文本
 */
class ConnectingStateHandler(
    val fragment: WifiConfigurationSetupFragment
) : (Boolean) -> Unit {

    /**
     * Throws NullPointerException if fragment.binding is null. It returns without logging or
     * updating when the connecting stub is GONE or INVISIBLE.
     */
    override fun invoke(connecting: Boolean) {
        // 对应视图不可见时不处理事件
        if (fragment.binding!!.firstStub.visibility != View.VISIBLE) return

        NetworkInfoLogger.logNetworkInfo(
            tag = "WifiConfigurationSetup",
            message = "SenNetStatesEvent: ",
            lifecycleCoroutineScope = fragment.lifecycleScope
        )

        // 根据状态更新连接中提示文本
        fragment.connectingBinding.statusText.setText(
            if (connecting) {
                R.string.add_device_waiting
            } else {
                R.string.add_device_waiting_close
            }
        )
    }
}

/** The first of the setup screen's stubs: the connecting layout. */
private val ViewBinding.firstStub: ViewStub
    get() = (this as FragmentWificonfigurationSetupBinding).layoutConnecting
