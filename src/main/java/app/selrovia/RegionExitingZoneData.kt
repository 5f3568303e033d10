/*
 * Manages one channel's region-exiting rules inside a shared RegionExitingData, tracks whether
 * they changed, and sends the data to the device. snapshotChannel and getRules store a Gson-copied
 * snapshot of the live channel in savedChannel. updateRules replaces the live channel's rules, and
 * hasChanges compares the live channel with that snapshot. save sends the whole RegionExitingData,
 * turns the JSON reply into a Resource and posts loading and result events to the given LiveData.
 * clear disposes the subscription kept from the latest save.
 */
package app.selrovia

import androidx.lifecycle.MutableLiveData
import app.bean.Event
import app.connection.DataApiManager
import app.ipc.ui2.TaggedConsumerPredicate
import app.ipc.ui2.TaggedSuccessConsumer
import app.json.JsonUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.result.ResultException
import app.result2.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.functions.Functions
import com.google.gson.Gson
import com.module.core.bean.param.BaseDeviceParamResponse
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.bean.RegionExitingData.ChannelBean
import com.module.fenvatec.bean.RuleInfo
import com.module.fenvatec.util.ParameterizedTypeImpl
import com.tencent.mars.xlog.Log
import java.lang.reflect.Type

class RegionExitingZoneData(
    private val deviceId: String,
    private val channelName: String,
    private val regionExitingData: RegionExitingData
) : ZoneDataSource {

    /**
     * Baseline for hasChanges; while it is still null, an existing live channel always counts as
     * changed because no snapshot equals it.
     */
    private var savedChannel: ChannelBean? = null

    private var disposable: LambdaObserver<*>? = null

    override fun snapshotChannel() {
        val channel = regionExitingData.channelInfo[channelName]
        if (channel != null) {
            // Round-tripping through JSON builds a new ChannelBean graph, so later edits to the
            // live channel or its RuleInfo objects do not reach the snapshot.
            savedChannel = Gson().fromJson(Gson().toJson(channel), ChannelBean::class.java) as ChannelBean
            hasChanges()
        }
    }

    override fun getRules(): List<RuleInfo>? {
        Log.d("EvriVoData", "get Region Exiting zone data")
        val channel = regionExitingData.channelInfo[channelName]
        if (channel != null) {
            // Reading the rules also resets the baseline, so hasChanges is false right after
            // getRules; a missing channelName returns null and leaves the old snapshot.
            savedChannel = Gson().fromJson(Gson().toJson(channel), ChannelBean::class.java) as ChannelBean
            return channel.ruleInfo
        }
        return null
    }

    override fun save(
        resultData: MutableLiveData<Event<Resource<EmptyData>>>,
        loadingData: MutableLiveData<Event<Boolean>>
    ) {
        Log.d("EvriVoData", "save Region Exiting zone data")
        loadingData.value = Event(true)
        // The request carries the entire regionExitingData, not just this channel; the call runs
        // on the IO scheduler and results arrive on the main thread, where LiveData.value may be
        // set.
        val single = DataApiManager.apiManager.deviceService.setDeviceParam(
                deviceId,
                JsonUtils.toJson(
                    createDeviceParamRequest(
                        "/API/AlertDetection/JaltaVel/Set",
                        DeviceParamRequestBody(data = regionExitingData)
                    )
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Two chained maps: the raw JSON string becomes a BaseDeviceParamResponse, which then
        // becomes a Success or Error Resource.
        val mappedSingle = ObservableMap(
            ObservableMap(single, ResponseParser),
            ResultMapper
        )
        // Both paths clear the loading flag first; a null resource posts no result, and a stream
        // error is reported as Resource.Error carrying only the error's message.
        val observer = LambdaObserver(
            TaggedSuccessConsumer(23,
                { resource ->
                    loadingData.value = Event(false)
                    if (resource != null) {
                        resultData.value = Event(resource as Resource<EmptyData>)
                    }
                }
            ), TaggedConsumerPredicate(26, { error ->
                loadingData.value = Event(false)
                resultData.value = Event(Resource.Error(IllegalStateException((error as Throwable).message)))
            }), Functions.EMPTY_ACTION, Functions.emptyConsumer())
        mappedSingle.subscribe(observer)
        // Only the newest subscription is kept, so after two saves clear disposes just the second.
        disposable = observer
    }

    /**
     * Does nothing when save was never called or the subscription has already finished or been
     * disposed.
     */
    override fun clear() {
        disposable.let {
            if (it != null) {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    }

    /**
     * If channelName is missing from channelInfo, the new rules are dropped and nothing is stored.
     */
    override fun updateRules(ruleInfo: ArrayList<RuleInfo>) {
        Log.d("EvriVoData", "update Region Exiting zone data")
        val channel = regionExitingData.channelInfo[channelName]
        if (channel != null) {
            channel.ruleInfo = ruleInfo
        }
        hasChanges()
    }

    override fun hasChanges(): Boolean {
        val channel = regionExitingData.channelInfo[channelName]
        // A missing channel counts as unchanged; otherwise the result depends on ChannelBean's
        // equals.
        return if (channel != null) channel != savedChannel else false
    }

    private object ResponseParser : (String) -> BaseDeviceParamResponse<*> {
        override fun invoke(json: String): BaseDeviceParamResponse<*> {
            // Parses with EmptyData as the type argument, so the body's data is read as EmptyData.
            return JsonUtils.fromJson(json, ParameterizedTypeImpl(arrayOf<Type>(EmptyData::class.java))) as BaseDeviceParamResponse<*>
        }
    }

    private object ResultMapper : (BaseDeviceParamResponse<*>) -> Resource<EmptyData> {
        override fun invoke(response: BaseDeviceParamResponse<*>): Resource<EmptyData> =
            if (response.body.result == "success") {
                Resource.Success(response.body.data) as Resource<EmptyData>
            } else {
                Resource.Error(ResultException(response.body.result, response.body.reason))
            }
    }
}
