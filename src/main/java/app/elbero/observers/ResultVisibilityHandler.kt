/*
 * Ignores the result's content: every call dismisses the loading indicator and reveals the
 * fragment's view stub.
 */
package app.elbero.observers

import android.view.View
import com.module.fenvatec.event.linecrossingdetection.LineCrossingFragment
import app.result2.Resource

class ResultVisibilityHandler(private val fragment: LineCrossingFragment) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        fragment.dismissLoading()
        fragment.binding.viewStub.visibility = View.VISIBLE
    }
}
