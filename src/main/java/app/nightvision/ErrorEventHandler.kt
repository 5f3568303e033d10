/*
 * Logs a failed result and shows the fragment's stub view; this handler only ever shows the stub
 * and never hides it.
 */
package app.nightvision

import android.view.View
import app.result2.Resource
import com.module.fenvatec.functionsettings.nightvision.NightVisionFragment
import com.tencent.mars.xlog.Log

class ErrorEventHandler(private val fragment: NightVisionFragment) : (Resource<*>) -> Unit {
    override fun invoke(error: Resource<*>) {
        Log.i("NightVisionFragment", "errorEvent: $error")
        fragment.mBinding.stub.visibility = View.VISIBLE
    }
}
