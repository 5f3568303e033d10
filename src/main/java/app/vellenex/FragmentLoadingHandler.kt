package app.vellenex

import com.module.fenvatec.event.vellenex.VelleNexFragment

class FragmentLoadingHandler(val fragment: VelleNexFragment) : Function1<Boolean, Unit> {
    /**
     * True shows the loading indicator and false hides it.
     */
    override fun invoke(it: Boolean) {
        if (it) {
            fragment.showLoading(false)
        } else {
            fragment.dismissLoading()
        }
    }
}
