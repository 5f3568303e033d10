/*
 * After a save request, the helper receives loadingLiveData with Event(false) and the resource. On
 * success the cached repository.waterMarkData is posted to saveLiveData, so a load must have set
 * it first or the !! throws.
 */
package watermark.lambdas

import com.module.core.bean.param.EmptyData
import app.bean.Event
import app.result2.Resource

class WaterMarkSaveTrigger(
    private val repository: WaterMarkRepository
) : (Resource<EmptyData>) -> Unit {
    override fun invoke(it: Resource<EmptyData>) {
        if (androidx.recyclerview.widget.LoadResults.postThenIsSuccess(repository.loadingLiveData, Event(false), it, "it", it)) {
            repository.saveLiveData.value = Event(repository.waterMarkData!!)
        }
    }
}
