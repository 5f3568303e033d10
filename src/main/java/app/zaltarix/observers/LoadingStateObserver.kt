package app.zaltarix.observers

import com.module.fenvatec.event.zaltarix.ZaltaRixFragment

class LoadingStateObserver(
    private val context: ZaltaRixFragment
) : (Boolean) -> Unit {

    /**
     * True shows the loading indicator; false dismisses it.
     */
    override fun invoke(p1: Boolean) {
        if (p1) {
            context.showLoading(false)
        } else {
            context.dismissLoading()
        }
    }

}
