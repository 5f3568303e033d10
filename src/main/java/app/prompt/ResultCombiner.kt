/*
 * Combines the range result and the volume data result. If checkedIsSuccess returns true, the
 * range's PromptVolumeRangeData is stored on the repository; otherwise the range error message is
 * posted as a toast. The data result is returned unchanged in both cases.
 */
package app.prompt

import app.bean.Event
import app.result2.Resource
import com.module.fenvatec.bean.PromptVolumeRangeData

class ResultCombiner(
    private val repository: PromptVolumeState
) : (Resource<*>, Resource<*>) -> Resource<*> {
    override fun invoke(range: Resource<*>, data: Resource<*>): Resource<*> {
        if (androidx.core.app.ResultPairs.checkedIsSuccess(range, "t1", data, "t2", range)) {
            repository.rangeData = (range as Resource.Success<*>).data as PromptVolumeRangeData
        } else {
            repository.toastLiveData.value = Event((range as Resource.Error).exception.message ?: "")
        }
        return data
    }
}
