/*
 * Loads a device's mirror settings, applies the requested vertical and horizontal flags to the
 * selected channel, and sends the edited settings back to the device, publishing Loading, Success
 * or Error through mirrorLiveData. loadMirror first cancels any fetch or set still in progress. It
 * then either fetches the settings and caches them in mirrorData through the mirror request
 * holder, or goes straight to setMirror when a cache already exists. setMirror changes the cached
 * object in place and sends it as the body of a device-parameter set call, so the cache keeps the
 * new flags even when the set fails.
 */
package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.CoreManager
import app.connection.DataApiManager
import app.device.param.MirrorSetResponseParser
import app.device.param.MirrorSetResultMapper
import app.json.JsonUtils
import app.request.hasValue
import app.result2.Resource
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.preview.MirrorData
import com.tencent.mars.xlog.Log
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.ArrayList

/**
 * 镜像设备设置
 */
class MirrorFunction {
    /**
     * Observers see Loading at the start of each load, then either Success carrying the cached
     * data or an Error.
     */
    val mirrorLiveData = MutableLiveData<Resource<MirrorData>>()
    /**
     * Holds the result of the first successful fetch; while it is non-null, later loadMirror calls
     * skip the fetch and reuse, and keep changing, this same object.
     */
    var mirrorData: MirrorData? = null

    /**
     * When true, the fetch is limited to channelId; when false, an empty channel list is sent.
     */
    var useChannelFilter = false
    var channelId = "CH1"
    var disposable: Disposable? = null
    private var disposable2: Disposable? = null

    val tag = "MirrorFunction"
    /**
     * Both subscriptions are disposed first so that a stale fetch or set cannot overwrite the
     * state published for this newer call.
     */
    fun loadMirror(did: String, isVerticalEnable: Boolean, isHorizonEnable: Boolean) {
        val dis = disposable
        if (dis != null && !dis.isDisposed) {
            dis.dispose()
        }
        val dis2 = disposable2
        if (dis2 != null && !dis2.isDisposed) {
            dis2.dispose()
        }
        mirrorLiveData.value = Resource.Loading
        val data = mirrorData
        if (data == null) {
            val channelIdList = ArrayList<String>()
            if (useChannelFilter) {
                channelIdList.add(channelId)
            }
            val requestObservable =
                CoreManager.instance!!.mirrorRequests.requestMirror(did, channelIdList)
            disposable = requestObservable.subscribe(
                { result ->
                    if (hasValue(result as Resource<*>)) {
                        // The data is cached before setMirror runs because setMirror returns early
                        // when mirrorData is null.
                        mirrorData = (result as Resource.Success<MirrorData>).data
                        setMirror(did, isVerticalEnable, isHorizonEnable)
                    } else {
                        mirrorLiveData.value = result as Resource.Error
                    }
                },
                { t: Throwable ->
                    mirrorLiveData.value = Resource.Error(IllegalStateException(t.message))
                })
        } else {
            setMirror(did, isVerticalEnable, isHorizonEnable)
        }
    }

    fun setMirror(did: String, isVerticalEnable: Boolean, isHorizonEnable: Boolean) {
        // When no settings have been fetched, nothing is sent and nothing is published, so the
        // Loading value set by loadMirror stays.
        val data = mirrorData ?: return
        // Only the entry for channelId is changed; if that channel is missing, the data is left as
        // it is but is still sent.
        data.channelInfo.get(channelId)?.also {
            it.horizontalEnable = isHorizonEnable
            it.verticalEnable = isVerticalEnable
        }
        // initialises the lazily created request holder
        CoreManager.instance!!.mirrorRequests
        val request = createDeviceParamRequest(
            "/API/Preview/Mirror/Set",
            DeviceParamRequestBody(data = data)
        )
        val requestObservable = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(MirrorSetResponseParser)
            .map(MirrorSetResultMapper)
        // Example: loadMirror with vertical true and horizontal false while the data is cached
        // sets CH1's flags, sends the whole data, and, when hasValue accepts the response,
        // publishes Success with that same cached object.
        disposable2 = requestObservable.subscribe(
            {
                Log.e(
                    tag,
                    "set mirror: $it"
                )
                if (hasValue(it as Resource<*>)) {
                    mirrorLiveData.value = Resource.Success(mirrorData!!)
                } else {
                    mirrorLiveData.value = it as Resource.Error
                }
            },
            {
                mirrorLiveData.value = Resource.Error(IllegalStateException(it.message))
            }
        )
    }
}
