/*
 * Reacts to each format-progress reply. On a successful reply, "Formatting" updates the progress
 * bar and percentage and calls formatStorage again. "Finish" disposes the format subscription,
 * clears the formatting flag and shows the finished view. Any other status, or a reply without a
 * value, goes back to the detected state with a failure toast.
 */
package app.remote.touch

import android.view.View
import app.result2.Resource
import app.request.AppUtils
import app.fenvatec.RemoteSettingHelper
import com.blankj.utilcode.util.ToastUtils
import com.module.fenvatec.R
import com.module.fenvatec.bean.StorageFormatResponse
import com.module.fenvatec.init.FormatStorageFragment
import com.tencent.mars.xlog.Log

class FormatProcessHandler(private val fragment: FormatStorageFragment) :
    (Resource<StorageFormatResponse>) -> Unit {
    override fun invoke(it: Resource<StorageFormatResponse>) {
        // Only when hasValue passes is the reply cast to Success and its status read.
        if (AppUtils.hasValue(it)) {
            val data = (it as Resource.Success).data
            Log.i("FormatStorageFragment", "getFormatProcess status ${data.formatResult}")
            when (data.formatResult) {
                "Formatting" -> {
                    // processRate feeds both the bar and the label. For example, 42 sets progress
                    // to 42 and the text to "42%".
                    fragment.storageFormatting.progressBar.progress = data.processRate
                    fragment.storageFormatting.progressText.text = "${data.processRate}%"
                    fragment.formatStorage()
                }

                "Finish" -> {
                    // Disposes the subscription held in formatDisposable before the finished view
                    // is shown.
                    RemoteSettingHelper.disposeQuietly(fragment.formatDisposable)
                    fragment.formatting = false
                    // Of the four stubs, only the second is left visible.
                    fragment.binding.thirdStub.visibility = View.GONE
                    fragment.binding.firstStub.visibility = View.GONE
                    fragment.binding.fourthStub.visibility = View.GONE
                    fragment.binding.secondStub.visibility = View.VISIBLE
                }

                else -> {
                    // An unrecognized status also disposes the subscription, then gets the same
                    // failure handling as a failed reply.
                    RemoteSettingHelper.disposeQuietly(fragment.formatDisposable)
                    fragment.showDetected()
                    ToastUtils.showShort(
                        fragment.getString(R.string.remote_setting_storage_format_failed)
                    )
                    Log.e("FormatStorageFragment", "getFormatProcess status unknown")
                }
            }
        } else {
            fragment.showDetected()
            ToastUtils.showShort(fragment.getString(R.string.remote_setting_storage_format_failed))
            Log.e("FormatStorageFragment", "getFormatProcess response failed")
        }
    }
}
