/*
 * Applies one format progress response to the fragment, channel by channel.
 */
package app.storageformat

import app.request.AppUtils
import app.result2.Resource
import com.module.fenvatec.bean.SDCardStorageFormatResponse
import com.module.fenvatec.general.sdcardstorage.SDCardStorageFormatFragment
import com.tencent.mars.xlog.Log

class FormatProcessHandler(
    private val fragment: SDCardStorageFormatFragment
) : (Resource<SDCardStorageFormatResponse>) -> Unit {

    override fun invoke(resource: Resource<SDCardStorageFormatResponse>) {
        // An empty channelInfo map passes this check but changes nothing, not even a reset.
        if (AppUtils.hasValue(resource)) {
            val data = (resource as Resource.Success<SDCardStorageFormatResponse>).data
            // Each channel writes to the same views, so with several channels the last entry
            // decides the final state; the key is unused.
            for ((key, value) in data.channelInfo) {
                Log.i("StorageFormatFragment", "getFormatProcess status ${value.formatResult}")
                when {
                    // Status strings are compared exactly; for example a processRate of 42 sets
                    // the bar to 42 and shows 42%.
                    value.formatResult == "Formatting" -> {
                        fragment.layoutFormatting.progressBar.progress = value.processRate
                        fragment.layoutFormatting.progressText.text = "${value.processRate}%"
                        fragment.showFormattingProgress()
                    }

                    // Finish clears isFormatting before showing the success result.
                    value.formatResult == "Finish" -> {
                        fragment.updateState(fragment.formatState)
                        fragment.isFormatting = false
                        fragment.showResult(true)
                    }

                    else -> {
                        fragment.updateState(fragment.formatState)
                        fragment.resetFormatting()
                        Log.e("StorageFormatFragment", "getFormatProcess status unknown")
                    }
                }
            }
        } else {
            fragment.resetFormatting()
            Log.e("StorageFormatFragment", "getFormatProcess response failed")
        }
    }
}
