/*
 * Logs an error resource under the fragment's tag and reveals the fragment's viewStub; the
 * observer is called as a plain function.
 */
package app.fenvatec.callbacks

import android.view.View
import com.module.fenvatec.alarm.deterrence.DeterrenceFragment
import com.tencent.mars.xlog.Log
import app.result2.Resource

class ErrorEventObserver(
    val fragment: DeterrenceFragment
) : Function1<Resource<*>, Unit>{
    override fun invoke(error: Resource<*>) {
        Log.i(fragment.TAG, "errorEvent: $error")
        fragment.binding.viewStub.visibility = View.VISIBLE
    }
}
