package app.lanrara.ui

import android.view.View
import app.result2.Resource
import com.module.fenvatec.alertdetection.lanrara.LanraRaFragment
import com.tencent.mars.xlog.Log

class LanraRaErrorHandler(
    private val fragment: LanraRaFragment
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        // Loading is dismissed first so the indicator does not stay over the error view.
        fragment.dismissLoading()
        Log.d(
            "LanraRaFragment",
            "errorEvent: $resource"
        )
        fragment.binding.viewStub.setVisibility(View.VISIBLE)
    }
}
