/*
 * Handles a recording-data load result. On success, it stores the data in viewModel along with a
 * separate snapshot copy, then posts a Success event. Otherwise it posts a fixed error message.
 */
package recording

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.module.fenvatec.bean.RecordingData
import app.bean.Event
import app.result2.Resource

internal class RecordingDataLoadHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val viewModel: RecordingRepository,
    private val dataLiveData: MutableLiveData<Event<Resource<RecordingData>>>,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        val loadingEvent = Event(false)
        // publishes the loading event, then tests the result
        if (androidx.recyclerview.widget.LoadResults.postThenIsSuccess(loadingLiveData, loadingEvent, resource, "it", resource)) {
            val data = (resource as Resource.Success<*>).data as RecordingData
            viewModel.recordingData = data
            // The Gson round trip builds a new object, so later edits to recordingData leave
            // savedData unchanged.
            viewModel.savedData = Gson().fromJson(Gson().toJson(data), RecordingData::class.java)
            // The posted event reads recordingData back from viewModel, which was set just above.
            dataLiveData.value = Event(Resource.Success(viewModel.recordingData!!))
        } else {
            // The error text is fixed and does not carry the result's own reason.
            errorLiveData.value = Event(Resource.Error(IllegalStateException("get recording data error")))
        }
    }
}
