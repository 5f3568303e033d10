/*
 * Handles the loaded volume result on the repository: success stores the data, keeps a separate
 * baseline copy and publishes the data, while an error posts its message as a toast.
 */
package app.prompt

import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.PromptVolumeData

class PromptVolumeLoadHandler(
    private val repository: PromptVolumeState
) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        repository.run {
            // flagLiveData and Event(false) are passed with the result; only a true return takes
            // the success branch.
            if (androidx.recyclerview.widget.LoadResults.postThenIsSuccess(flagLiveData, Event(false), result, "it", result)) {
                (result as Resource.Success<PromptVolumeData>).apply {
                    volumeData = data
                    // The Gson round trip builds a new object from the same values, so
                    // defaultVolumeData is a separate baseline that later comparisons with
                    // volumeData check against.
                    this@run.defaultVolumeData = Gson().fromJson(
                        Gson().toJson(data),
                        PromptVolumeData::class.java
                    )
                    volumeLiveData.value = Event(data)
                }
            } else {
                (result as Resource.Error).apply {
                    toastLiveData.value = Event(exception.message ?: "")
                }
            }
        }
    }
}
