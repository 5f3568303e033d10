/*
 * Handles the reply to the start-format request.
 */
package app.remote.touch

import app.request.AppUtils
import app.result2.Resource
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.bean.StorageFormatResponse
import com.module.fenvatec.init.FormatStorageFragment
import com.tencent.mars.xlog.Log

class StartFormatHandler(private val fragment: FormatStorageFragment) :
    (Resource<StorageFormatResponse>) -> Unit {
    override fun invoke(it: Resource<StorageFormatResponse>) {
        // With a value, the status is only logged and formatStorage is called. Otherwise the
        // screen resets to detected with a failure toast.
        if (AppUtils.hasValue(it)) {
            val data = (it as Resource.Success).data
            Log.i("FormatStorageFragment", "startFormat status ${data.formatResult}")
            // The status is not checked here, so any Success continues to formatStorage.
            fragment.formatStorage()
        } else {
            fragment.showDetected()
            ToastUtils.showShort(R.string.remote_setting_storage_format_failed)
            Log.e("FormatStorageFragment", "startFormat response failed")
        }
    }
}
