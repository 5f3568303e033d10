/*
 * Keeps one channel's intrusion rules inside a shared IntrusionData model and tracks edits against
 * a copied baseline. getRules or snapshotChannel copy the channel, updateRules writes into the
 * model, and hasChanges compares the two. save posts the whole model and reports loading and
 * outcome through the caller's LiveData.
 */
package app.selrovia

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.IntrusionData
import com.module.fenvatec.bean.RuleInfo
import com.tencent.mars.xlog.Log
import app.bean.Event
import app.connection.DataApiManager
import app.json.JsonUtils
import app.result2.Resource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class IntrusionZoneRepository(
    private val deviceId: String,
    private val channel: String,
    private val detectionData: IntrusionData
) : ZoneDataSource {

    private var disposable: Disposable? = null
    /**
     * Null until the channel is first copied, so before that hasChanges is true whenever the
     * channel exists.
     */
    private var cachedChannel: IntrusionData.ChannelBean? = null

    /** 缓存当前通道，用于后续判断是否有改动 */
    override fun snapshotChannel() {
        detectionData.channelInfo[channel]?.let {
            // 深拷贝缓存，避免后续引用变化影响判等
            cachedChannel = Gson().fromJson(Gson().toJson(it), IntrusionData.ChannelBean::class.java)
            hasChanges()
        }
    }

    override fun getRules(): List<RuleInfo>? {
        Log.d("EvriVoData", "get Pid zone data")
        // Each call resets the baseline, so a read after edits makes hasChanges false; ruleInfo is
        // returned by reference from the live model.
        return detectionData.channelInfo[channel]?.let { channelBean ->
            cachedChannel = Gson().fromJson(Gson().toJson(channelBean), IntrusionData.ChannelBean::class.java)
            channelBean.ruleInfo
        }
    }

    override fun save(
        resultLiveData: MutableLiveData<Event<Resource<EmptyData>>>,
        loadingLiveData: MutableLiveData<Event<Boolean>>,
    ) {
        Log.d("EvriVoData", "save Pid zone data")
        loadingLiveData.value = Event(true)
        // Sends every channel of detectionData; observeOn precedes the maps and subscribe, so
        // parsing and the LiveData writes run on the main thread.
        DataApiManager.apiManager.deviceService.let { apiService ->
            apiService.setDeviceParam(deviceId, JsonUtils.toJson(createDeviceParamRequest(
                "/API/AlertDetection/Intrusion/Set",
                DeviceParamRequestBody(data = detectionData)
            )))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(IntrusionResponseParser)
                .map(IntrusionResultMapper)
                .subscribe(
                    IntrusionSaveObserver(loadingLiveData, resultLiveData),
                    IntrusionErrorObserver(loadingLiveData, resultLiveData),
                ).let { disposable = it }
        }
    }

    override fun clear() {
        // Disposing the stored subscription stops both observers from writing loading or result
        // afterwards.
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    override fun updateRules(list: ArrayList<RuleInfo>) {
        Log.d("EvriVoData", "update Pid zone data")
        // 直接改动模型里的对应通道
        detectionData.channelInfo[channel]?.ruleInfo = list
        hasChanges()
    }

    /**
     * Uses ChannelBean's equals; a channel missing from channelInfo yields false.
     */
    override fun hasChanges(): Boolean =
        detectionData.channelInfo[channel]?.let { it != cachedChannel } ?: false
}
