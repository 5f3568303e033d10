package app.aboutdevice.callbacks

import android.view.View
import com.module.fenvatec.general.aboutdevice.AboutFragment

/**
 * A load failure swaps the content for the error view and drops the adapter, so no rows stay
 * rendered.
 */
class AboutDeviceLoadErrorHandler(private val fragment: AboutFragment) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        fragment.dismissLoading()
        AboutFragment.getBinding(fragment).errorView.visibility = View.VISIBLE
        AboutFragment.getBinding(fragment).contentView.visibility = View.GONE
        AboutFragment.getBinding(fragment).recyclerView.adapter = null
    }
}
