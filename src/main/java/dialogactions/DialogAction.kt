package dialogactions

import android.view.View
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment

/**
 * Button of a notice dialog, by kind: 12 is the "continue" of the 5 GHz Wi-Fi notice, which goes
 * on with the pairing step the notice interrupted.
 */
class DialogAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            12 -> (target as WifiConfigurationScanFragment).goToSetup()
        }
    }
}
