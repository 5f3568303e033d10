/*
 * Holds the motion detection settings being edited for a device and sends them back to it. The
 * full device data and the selected channel entry are kept in two fields that back the base
 * repository's allData and channelData. Saving checks that a channel entry exists and posts a
 * loading event. It then sends the full data, maps the JSON reply into a Resource and posts it to
 * the caller's event, and transport errors are posted as errors too. Motion rectangles can be
 * written either to the selected entry or to the entry tagged in the full data.
 */
package doorbell.zone.listeners

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.connection.DataApiManager
import app.json.JsonUtils
import app.result.ResultException
import app.result2.Resource
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.MotionDetectionData
import com.module.fenvatec.util.ParameterizedTypeImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type

class MotionDetectionRepository: ApiRepository<MotionDetectionData.ChannelBean, MotionDetectionData>() {

    /**
     * The full data, which is what a save sends, not just the channel entry.
     */
    var detectionData: MotionDetectionData? = null
    /**
     * The selected channel entry; whether it is set is the only thing save checks before sending.
     */
    var channelBean: MotionDetectionData.ChannelBean? = null
    override var allData: MotionDetectionData?
        get() = detectionData
        set(value) {
            detectionData = value
        }
    override var channelData: MotionDetectionData.ChannelBean?
        get() = channelBean
        set(value) {
            channelBean = value
        }

    override fun requestSetMotionDetection(
        loadEvent: MutableLiveData<Event<Boolean>>,
        event: MutableLiveData<Event<Resource<EmptyData>>>,
    ) {
        // With no channel entry, an error is posted at once and no loading event is raised.
        if (channelBean == null) {
            event.value = Event(Resource.Error(IllegalStateException("motion detection data is null")))
            return
        }
        // Loading is raised here, but this method never posts false, so clearing it is left to
        // whoever handles event.
        loadEvent.value = Event(true)
        // detectionData and deviceId must be non-null by now; the !! operators throw otherwise.
        val requestParam = createDeviceParamRequest(
            "/API/AlertDetection/MotionDetection/Set",
            DeviceParamRequestBody(
                data = detectionData!!
            )
        )
        // Because observeOn comes before the maps, parsing runs on the main thread, where setting
        // LiveData.value is allowed. Assigning disposable replaces any earlier subscription
        // reference.
        disposable = DataApiManager.apiManager.deviceService.setDeviceParam(deviceId!!, JsonUtils.toJson(requestParam))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(ParseEmptyResponseFunction)
            .map(ToEmptyResultMapper)
            .subscribe(PostEventConsumer(event), PostErrorConsumer(event))
    }

    /**
     * Writes to the selected entry; does nothing while channelBean is null.
     */
    override fun setMotionRect(list: List<Int>) {
        channelBean?.motionRect = list
    }
    override fun setChannelMotionRect(list: List<Int>) {
        // Looks up channelTag in the full data's channel info; a null at any step makes this a
        // no-op.
        detectionData?.channelInfo?.get(channelTag)?.motionRect = list
    }
    override fun getMotionRect(): List<Int> {
        // Returns a new empty list, never null, when no entry or rectangle is set.
        return channelBean?.motionRect ?: mutableListOf()
    }

    private object ParseEmptyResponseFunction : Function1<String, BaseDeviceParamResponse<EmptyData>> {
        override fun invoke(json: String): BaseDeviceParamResponse<EmptyData> {
            return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java)))
        }
    }

    private object ToEmptyResultMapper : Function1<BaseDeviceParamResponse<EmptyData>, Resource<EmptyData>> {
        override fun invoke(it: BaseDeviceParamResponse<EmptyData>): Resource<EmptyData> {
            return if (it.body.result == "success") {
                // On success the body data must be non-null; otherwise !! throws inside map, and
                // RxJava routes that to PostErrorConsumer.
                Resource.Success(data = it.body.data!!)
            } else {
                Resource.Error(
                    exception = ResultException(
                        result = it.body.result,
                        message = it.body.reason
                    )
                )
            }
        }
    }

    /**
     * Used as onNext, so successful and failed results both reach the same LiveData.
     */
    private class PostEventConsumer(private val liveData: MutableLiveData<Event<Resource<EmptyData>>>): Function1<Resource<EmptyData>, Unit> {
        override fun invoke(resource: Resource<EmptyData>) {
            // Successful and error results are both posted.
            liveData.value = Event(resource)
        }
    }

    private class PostErrorConsumer(private val liveData: MutableLiveData<Event<Resource<EmptyData>>>): Function1<Throwable, Unit> {
        override fun invoke(throwable: Throwable) {
            // Only the message is kept, wrapped in IllegalStateException; the original exception
            // type and stack trace are dropped.
            liveData.value = Event(Resource.Error(exception = IllegalStateException(throwable.message)))
        }
    }
}
