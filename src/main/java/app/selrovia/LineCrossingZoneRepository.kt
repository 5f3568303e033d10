/*
 * Tracks one channel's line-crossing rules within a shared LineCrossingData model against a
 * snapshot copy. Reading rules or calling snapshotChannel takes the copy, updateRules mutates the
 * model in place, and hasChanges compares them. save uploads the whole model, routing the reply
 * through the parser, mapper and observers into the caller's LiveData.
 */
package app.selrovia

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.LineCrossingData
import com.module.fenvatec.bean.RuleInfo
import com.tencent.mars.xlog.Log
import app.bean.Event
import app.connection.DataApiManager
import app.json.JsonUtils
import app.result2.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class LineCrossingZoneRepository(
    private val deviceId: String,
    private val channel: String,
    private val detectionData: LineCrossingData
) : ZoneDataSource {

    private var disposable: Disposable? = null
    /**
     * Snapshot for hasChanges; while null, any existing channel counts as changed.
     */
    private var cachedChannel: LineCrossingData.ChannelBean? = null

    override fun snapshotChannel() {
        detectionData.channelInfo[channel]?.let {
            // Copies through a Gson round trip because updateRules mutates the live bean, so a
            // kept reference would always compare equal.
            cachedChannel = Gson().fromJson(Gson().toJson(it), LineCrossingData.ChannelBean::class.java)
            hasChanges()
        }
    }

    override fun getRules(): List<RuleInfo>? {
        Log.d("EvriVoData", "get LCD zone data")
        return detectionData.channelInfo[channel]?.let { channelBean ->
            cachedChannel = Gson().fromJson(Gson().toJson(channelBean), LineCrossingData.ChannelBean::class.java)
            channelBean.ruleInfo
        }
    }

    override fun save(
        resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
        loadingLiveData: MutableLiveData<Event<Boolean>>,
    ) {
        Log.d("EvriVoData", "save LCD zone data")
        loadingLiveData.value = Event(true)
        // The request carries all channels of detectionData; results come back on the main thread,
        // as LiveData value writes need.
        DataApiManager.apiManager.deviceService.let { apiService ->
            apiService.setDeviceParam(deviceId, JsonUtils.toJson(createDeviceParamRequest(
                "/API/AlertDetection/LCDDetection/Set",
                DeviceParamRequestBody(data = detectionData)
            )))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(LineCrossingResponseParser)
                .map(LineCrossingResultMapper)
                .subscribe(
                    LineCrossingSaveObserver(loadingLiveData, resultLiveData),
                    LineCrossingErrorObserver(loadingLiveData, resultLiveData),
                ).let { disposable = it }
        }
    }

    override fun clear() {
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun updateRules(list: ArrayList<RuleInfo>) {
        Log.d("EvriVoData", "update LCD zone data")
        detectionData.channelInfo[channel]?.ruleInfo = list
        hasChanges()
    }

    /**
     * Depends on ChannelBean's equals; if the channel key is absent, false.
     */
    override fun hasChanges(): Boolean =
        detectionData.channelInfo[channel]?.let { it != cachedChannel } ?: false
}
