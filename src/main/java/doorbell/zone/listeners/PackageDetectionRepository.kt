/*
 * Holds the package detection settings and the selected channel, and handles rectangle reads and
 * writes for the zone screen. Edits go through updateChannelRect or setSelectedRect, and
 * requestPackageDetect then sends the whole settings object to the device, posting loading and
 * result events to the caller's live data. allData and channelData read and write packageData and
 * selectedChannel.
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
import com.module.fenvatec.bean.PackageDetectionData
import com.module.fenvatec.util.ParameterizedTypeImpl
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.reflect.Type

class PackageDetectionRepository : ApiRepository<PackageDetectionData.ChannelBean, PackageDetectionData>() {
    var packageData: PackageDetectionData? = null
    var selectedChannel: PackageDetectionData.ChannelBean? = null
    override var allData: PackageDetectionData?
        get() = packageData
        set(value) {
            packageData = value
        }
    override var channelData: PackageDetectionData.ChannelBean?
        get() = selectedChannel
        set(value) {
            selectedChannel = value
        }

    /**
     * With no selected channel this returns a new empty list, not null.
     */
    override fun getDetectRect(): List<Int>? {
        if (selectedChannel != null) {
            return selectedChannel!!.detectRect
        }
        return ArrayList()
    }

    override fun updateChannelRect(list: List<Int>) {
        packageData?.let {
            // Writes to the channel keyed by channelTag. Nothing changes
            // if packageData or that channel is missing.
            it.channelInfo[channelTag]?.detectRect = list
        }
    }

    /**
     * Unlike updateChannelRect, this writes to the selected channel object and does nothing when
     * none is set.
     */
    override fun setSelectedRect(list: List<Int>) {
        selectedChannel?.detectRect = list
    }

    override fun requestPackageDetect(loadEvent: MutableLiveData<Event<Boolean>>, event: MutableLiveData<Event<Resource<EmptyData>>>) {
        // A missing channel is reported as an Error event at once, with no loading event and no
        // request.
        if (selectedChannel == null) {
            event.value = Event(Resource.Error(IllegalStateException("package detection data is null")))
        } else {
            loadEvent.value = Event(true)
            val did = deviceId
            // The whole packageData is sent, not only the selected channel.
            val data = packageData!!
            val request = createDeviceParamRequest(
                "/API/AlertDetection/PackagesDetect/Set",
                DeviceParamRequestBody(data = data)
            )
            // The call runs on the io scheduler and results arrive on the main thread, where
            // setting a LiveData value is allowed.
            disposable = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    val response: BaseDeviceParamResponse<EmptyData> =
                        JsonUtils.fromJson(it, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java)))
                    response
                }.map<Resource<EmptyData>> {
                    // Only the exact result string "success" counts as success; any other value
                    // becomes an Error carrying the result and the reason.
                    if (it.body.result == "success") {
                        Resource.Success(it.body.data!!)
                    } else {
                        Resource.Error(ResultException(it.body.result, it.body.reason))
                    }
                }.subscribe({
                    // Successful and error results are both posted from this callback.
                    event.value = Event(it)
                }, {
                    // Network and parse failures land here, as does a null data on a success
                    // reply, and each is wrapped in an IllegalStateException with the throwable's
                    // message.
                    event.value = Event(Resource.Error(IllegalStateException(it.message)))
                })
        }
    }

}
