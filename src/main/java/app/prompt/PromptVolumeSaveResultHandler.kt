/*
 * Handles a save result: on success the saved values become the new baseline, the changed flag is
 * recomputed and the result is emitted; an Error is rewrapped and emitted.
 */
package app.prompt

import app.bean.Event
import app.result2.Resource
import com.module.core.bean.param.EmptyData
import com.google.gson.Gson
import com.module.fenvatec.bean.PromptVolumeData

class PromptVolumeSaveResultHandler(
    private val repository: PromptVolumeState
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        repository.run {
            if (androidx.recyclerview.widget.LoadResults.postThenIsSuccess(flagLiveData, Event(false), result, "it", result)) {
                // Copies the saved volumeData through Gson into a new object, so the baseline
                // matches what was just saved.
                defaultVolumeData = Gson().fromJson(
                    Gson().toJson(volumeData),
                    PromptVolumeData::class.java
                )
                // True only when both are non-null and not equal; right after the copy above they
                // hold the same values, so this normally clears the flag.
                boolLiveData.value = defaultVolumeData != null && volumeData != null && defaultVolumeData != volumeData
                saveLiveData.value = Event(result as Resource<EmptyData>)
            } else if (result is Resource.Error) {
                // Any result that is neither success nor Resource.Error emits nothing to
                // saveLiveData.
                saveLiveData.value = Event(Resource.Error(IllegalStateException(result.exception.message)))
            }
        }
    }
}
