package app.remote.touch

import com.module.fenvatec.init.SetDeviceNameFragment

class SetDeviceNameRunnable(private val fragment: SetDeviceNameFragment) : yg.a_2 {
    /**
     * Run action that only hides the fragment's loading indicator.
     */
    override fun run() {
        fragment.dismissLoading()
    }
}
