package app.evrivo

import com.module.fenvatec.event.activityzone.EvriVoFragment
import com.obrora.uikit.base.UIBaseFragment

class ZoneVisibilityHandler(
    private val fragment: EvriVoFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        // true shows the loading indicator and false dismisses it; showLoading receives false
        // unchanged.
        if (visible) {
            val key = UIBaseFragment.DEFAULT_VALUE
            fragment.showLoading(false)
        } else {
            val key = EvriVoFragment.DEFAULT_VALUE14
            fragment.dismissLoading()
        }
    }
}
