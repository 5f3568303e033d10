package app.device.wifi

import com.module.device.add.wireless.setup.WifiConfigurationPreFragment
import wg.c_2

class WifiPreResultLambda(private val fragment: WifiConfigurationPreFragment) : (c_2) -> Unit {

    override fun invoke(disposable: c_2) {
        // The argument is unused; every invocation calls showLoading(false).
        fragment.showLoading(false)
    }
}
