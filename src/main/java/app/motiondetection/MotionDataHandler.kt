/*
 * Consumes the motion data Resource: on success it stores the data in the shared
 * MotionDetectionState, keeps deep copies as the original baseline, picks the current channel and
 * publishes it; otherwise it posts an error event.
 */
package app.motiondetection

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.result2.Resource
import com.google.gson.Gson
import com.module.fenvatec.bean.MotionDetectionData

internal class MotionDataHandler(
    private val loadingLiveData: MutableLiveData<Event<Boolean>>,
    private val repository: MotionDetectionState,
    private val errorLiveData: MutableLiveData<Event<Resource<String>>>,
    private val dataLiveData: MutableLiveData<Event<Resource<MotionDetectionData.ChannelBean>>>,
) : (Any?) -> Unit {
    override fun invoke(resource: Any?) {
        val motionDataResource = resource as Resource<*>
        // Loading is turned off first, so both branches end the loading state.
        loadingLiveData.value = Event(false)
        if (motionDataResource is Resource.Success<*>) {
            val motionData = motionDataResource.data as MotionDetectionData?
            repository.motionData = motionData
            motionData?.let {
                // Round-tripping through Gson makes an independent deep copy, so later edits to
                // motionData do not alter the original snapshot.
                repository.originalMotionData = Gson().fromJson(
                    Gson().toJson(it),
                    MotionDetectionData::class.java) as MotionDetectionData
            }
            // The channel is looked up by repository.channelKey; a missing key or null data leaves
            // channelData null and nothing is published.
            val channelData =
                motionData?.channelInfo?.get(repository.channelKey)
            repository.channelData = channelData
            channelData?.let {
                repository.channelNumbers = it.motionRect
                repository.originalChannelData = Gson().fromJson(Gson().toJson(it), MotionDetectionData.ChannelBean::class.java) as MotionDetectionData.ChannelBean
                repository.originalChannelData?.let {
                    dataLiveData.value = Event(
                        Resource.Success(repository.channelData!!),
                    )
                }
            }
        } else {
            errorLiveData.value =
                Event(Resource.Error(IllegalStateException("get motion detection data error")))
        }
    }
}
