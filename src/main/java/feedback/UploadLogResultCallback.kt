/*
 * Logs to the fragment's log tag whether the device log upload Resource reports a value through
 * hasValue.
 */
package feedback

import app.request.hasValue
import app.result2.Resource
import com.module.personcenter.ui.FeedbackFragment
import com.tencent.mars.xlog.Log

class UploadLogResultCallback(private val fragment: FeedbackFragment) : (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {
        Log.d(
            fragment.logTag,
            "UploadDeviceLogs result: ${result.hasValue()}"
        )
        if (result.hasValue()) {

        }
    }
}
