/*
 * Applies one format-progress result to the fragment's view and polling state. A Resource that
 * AppUtils.hasValue accepts is read as a StorageFormatResponse and branched on formatResult; any
 * other Resource shows the failure view. Only the "Formatting" status calls startProcess again,
 * while "Finish" and unknown statuses dispose processDisposable first.
 */
package app.storage.format

import app.request.AppUtils
import app.result2.Resource
import com.module.fenvatec.bean.StorageFormatResponse
import com.module.fenvatec.general.storage.StorageFormatFragment
import com.tencent.mars.xlog.Log

class FormatStatusHandler(private val fragment: StorageFormatFragment) : (Resource<*>) -> Unit {

    override operator fun invoke(resource: Resource<*>) {
        if (AppUtils.hasValue(resource)) {
            // The cast assumes hasValue implies a Success holding a StorageFormatResponse; any
            // other type throws ClassCastException.
            val response = (resource as Resource.Success<*>).data as StorageFormatResponse
            Log.i("StorageFormatFragment", "getFormatProcess status ${response.formatResult}")
            when (response.formatResult) {
                "Formatting" -> {
                    // A processRate of 42 sets the bar to 42 and the label to "42%".
                    fragment.layoutFormatting.progressBar.progress = response.processRate
                    fragment.layoutFormatting.progressText.text = "${response.processRate}%"
                    fragment.startProcess()
                }
                "Finish" -> {
                    fragment.disposeQuietly(fragment.processDisposable)
                    fragment.isFormatting = false
                    fragment.switchProgressView(true)
                }
                else -> {
                    fragment.disposeQuietly(fragment.processDisposable)
                    fragment.showFormatFailed()
                    Log.e("StorageFormatFragment", "getFormatProcess status unknown")
                }
            }
        } else {
            fragment.showFormatFailed()
            Log.e("StorageFormatFragment", "getFormatProcess response failed")
        }
    }
}
