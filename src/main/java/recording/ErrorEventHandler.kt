/*
 * Handles an error event on the recording screen. It logs the resource under the fragment's tag,
 * dismisses loading and makes the binding's stub view visible.
 */
package recording

import android.util.Log
import android.view.View
import com.module.fenvatec.functionsettings.continuousrecording.RecordingFragment
import app.result2.Resource

class ErrorEventHandler(
    private val fragment: RecordingFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        Log.e(fragment.TAG, "errorEvent: $resource")
        fragment.dismissLoading()
        fragment.binding.stub.visibility = View.VISIBLE
    }
}
