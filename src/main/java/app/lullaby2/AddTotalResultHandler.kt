/*
 * Handles the add-total response. On success it reads the index assigned to the repository's
 * channel and starts the part-by-part upload from part 1. On an empty success or an error it
 * reports failure to the callback and publishes the error text.
 */
package app.lullaby2

import androidx.lifecycle.MutableLiveData
import com.module.core.bean.param.LullabySetResponse
import com.tencent.mars.xlog.Log
import app.event.ValueHolder
import app.request.AppUtils
import app.result2.Resource

class AddTotalResultHandler(
    val repository: LullabyRepository,
    val callback: (Boolean) -> Unit,
    val errorLiveData: MutableLiveData<ValueHolder<String>>,
    val channelName: String,
    val totalParts: Int,
    audioParts: ArrayList<ByteArray>,
    val resultLiveData: MutableLiveData<ValueHolder<Unit>>
) : (Any) -> Unit {

    val audioParts: List<ByteArray> = audioParts

    override fun invoke(resource: Any) {
        val result = resource as Resource<LullabySetResponse>
        if (AppUtils.hasValue(result)) {
            Log.e(repository.logTag, "addTotal success")
            val setResponse = (result as Resource.Success).data
            if (setResponse == null) {
                callback(false)
                val error = "failed"
                errorLiveData.value = ValueHolder(error)
                Log.e(repository.logTag, "addTotal failed: $error")
            } else {
                val info = setResponse.channelInfo[repository.channelKey]
                // If the response has no entry for the channel, the index falls back to 0 and the
                // upload still runs.
                val index = info?.index ?: 0
                // Parts are numbered from 1, and uploadPart stops once the part number passes
                // totalParts. For example, totalParts 3 sends parts 1, 2 and 3 in turn.
                LullabyRepository.uploadPart(index,totalParts, 1, resultLiveData, errorLiveData, repository, channelName, audioParts, callback)
            }
        } else {
            callback(false)
            val error = (result as Resource.Error).exception
            val message = error.message
            errorLiveData.value = (ValueHolder(message ?: ""))
            Log.e(repository.logTag, "addTotal failed: $message")
        }
    }

}
