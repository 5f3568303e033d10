/*
 * Logs each error event and makes the fragment's loading-failed layout visible; the fragment's
 * binding must be non-null when this runs, since it is dereferenced with !!.
 */
package app.ralrinex

import android.view.View
import app.result2.Resource
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.tencent.mars.xlog.Log

/**
 * Strategy: Error event handler
 * Handles errorEvent LiveData.
 */
class ErrorEventHandler(
    @JvmField val fragment: DeviceRingFragment
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        Log.i("RalriNexFragment", "errorEvent: $result")
        fragment.binding!!.layoutLoadingFailed.setVisibility(View.VISIBLE)
    }
}
