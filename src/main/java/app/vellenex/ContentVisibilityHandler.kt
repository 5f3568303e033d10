/*
 * Ignores the Resource it receives: it always dismisses the fragment's loading indicator and
 * reveals the stub view.
 */
package app.vellenex

import android.view.View
import com.module.fenvatec.event.vellenex.RegionEntranceFragment
import app.result2.Resource

class ContentVisibilityHandler(private val fragment: RegionEntranceFragment) : Function1<Resource<*>, Unit> {
    override fun invoke(it: Resource<*>) {
        fragment.dismissLoading()
        fragment.binding.stub.visibility = View.VISIBLE
    }
}
