package app.lanrara.ui

import com.module.fenvatec.alertdetection.lanrara.LanraRaFragment

class LanraRaLoadingToggler(
    private val fragment: LanraRaFragment
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // True shows the loading indicator; false hides it.
        if (value) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
