/*
 * An RxJava Action whose run hides the device-name screen's loading indicator.
 */
package app.remote.touch

import com.module.fenvatec.init.SetDeviceNameFragment
import io.reactivex.rxjava3.functions.Action

class SetDeviceNameRunnable(private val fragment: SetDeviceNameFragment) : Action {
    override fun run() {
        fragment.dismissLoading()
    }
}
