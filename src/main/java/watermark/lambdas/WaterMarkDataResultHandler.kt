/*
 * Routes a loaded WaterMarkData Resource into the repository. The helper receives loadingLiveData
 * with Event(false) and the resource. When it returns true, the data goes to dataLiveData and is
 * cached in waterMarkData for WaterMarkSaveTrigger. Otherwise the error message, or an empty
 * string, goes to errorLiveData.
 */
package watermark.lambdas

import com.module.fenvatec.bean.WaterMarkData
import app.bean.Event
import app.result2.Resource

class WaterMarkDataResultHandler(
    private val repository: WaterMarkRepository
) : (Resource<WaterMarkData>) -> Unit {
    override fun invoke(it: Resource<WaterMarkData>) {
        if (androidx.recyclerview.widget.LoadResults.postThenIsSuccess(repository.loadingLiveData, Event(false), it, "it", it)) {
            val success = it as Resource.Success
            repository.dataLiveData.value = Event(success.data)
            repository.waterMarkData = success.data
        } else {
            val error = it as Resource.Error
            repository.errorLiveData.value = Event(error.exception.message ?: "")
        }
    }
}
