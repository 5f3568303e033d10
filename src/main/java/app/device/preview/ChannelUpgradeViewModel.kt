/*
 * Fetches and sets per-channel upgrade information for a device through setDeviceParam requests
 * and publishes each outcome as a Resource on LiveData. fetchChannelUpgrade sends a Range request
 * and a Get request in parallel and zips them. It keeps only the Get result, caches its Success
 * data in channelUpgradeData and posts to upgradeLiveData. setChannelUpgrade reads that cache, so
 * it does nothing until a fetch has succeeded with an entry for the channel. Both methods set
 * LiveData.value synchronously, so they must be called on the main thread.
 */
package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.client.ChannelRangeParser
import app.client.ChannelRangeResultMapper
import app.client.ChannelSetResultMapper
import app.client.ChannelSetUpgradeParser
import app.client.ChannelUpgradeParser
import app.client.ChannelUpgradeResultMapper
import app.connection.DataApiManager
import app.json.JsonUtils
import app.result2.Resource
import app.request.AppUtils
import com.module.core.bean.ChannelRequestBody
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.general.ChannelUpgradeData
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions

class ChannelUpgradeViewModel {
    /**
     * Holds the running fetch subscription; each new fetch replaces it.
     */
    var fetchDisposable: LambdaObserver<Resource<ChannelUpgradeData>>? = null

    /**
     * Last Success data from the Get request; setChannelUpgrade looks up channels here.
     */
    var channelUpgradeData: ChannelUpgradeData? = null
    val upgradeLiveData = MutableLiveData<Resource<ChannelUpgradeData>>()

    var setDisposable: LambdaObserver<Resource<EmptyData>>? = null
    val setLiveData = MutableLiveData<Resource<EmptyData>>()

    fun fetchChannelUpgrade(did: String, channel: String?) {
        // Loading is posted before the previous fetchDisposable, if any, goes to DisposableHelper.dispose, so
        // observers see Loading on every call.
        upgradeLiveData.value = Resource.Loading
        fetchDisposable?.let { DisposableHelper.dispose(it) }
        val localChannels = ArrayList<String>()
        // A null or empty channel leaves the list empty, so the Get body carries EmptyData; for
        // example "CH2" yields ChannelRequestBody(["CH2"]).
        if (channel != null && channel.length > 0) {
            localChannels.add(channel)
        }
        val rangeChannels = ArrayList<String>()
        val rangeBody = JsonUtils.toJson(
            createDeviceParamRequest(
                "/API/General/ChannelOTA/Range",
                DeviceParamRequestBody(
                    data = if (rangeChannels.isEmpty()) EmptyData() else ChannelRequestBody(rangeChannels)
                )
            )
        )
        val apiProvider = DataApiManager.apiManager.deviceService
        val ioScheduler = Schedulers.io()
        val rangeResponse = apiProvider.setDeviceParam(did, rangeBody)
            .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        // Each response passes through the parser and then the mapper via ObservableMap. Both
        // stages sit after observeOn(mainThread), so they run on the main thread.
        val rangeObservable = ObservableMap(ObservableMap(rangeResponse, ChannelRangeParser), ChannelRangeResultMapper)
        val upgradeBody = JsonUtils.toJson(
            createDeviceParamRequest(
                "/API/General/ChannelOTA/Get",
                DeviceParamRequestBody(
                    data = if (localChannels.isEmpty()) EmptyData() else ChannelRequestBody(localChannels)
                )
            )
        )
        val upgradeResponse = apiProvider.setDeviceParam(did, upgradeBody)
            .subscribeOn(ioScheduler).observeOn(AndroidSchedulers.mainThread())
        val upgradeObservable = ObservableMap(ObservableMap(upgradeResponse, ChannelUpgradeParser), ChannelUpgradeResultMapper)
        // only the upgrade result is passed on, the range result is dropped
        val observable = Observable.zip(rangeObservable, upgradeObservable) { _: Resource<*>, t2: Resource<ChannelUpgradeData> ->
            t2
        }.observeOn(AndroidSchedulers.mainThread())
        val disposable = LambdaObserver<Resource<ChannelUpgradeData>>(
            { resource: Resource<ChannelUpgradeData> ->
                if (AppUtils.hasValue(resource)) {
                    // The Success cast follows the hasValue check; the cached data is the source
                    // for later setChannelUpgrade calls.
                    channelUpgradeData = (resource as Resource.Success<ChannelUpgradeData>).data
                }
                // Every resource is posted, Success or not, but only Success updates the cache. A
                // failed fetch therefore leaves the earlier channelUpgradeData in place.
                upgradeLiveData.value = resource
            },
            { throwable: Throwable ->
                upgradeLiveData.value = Resource.Error(Exception(throwable.message))
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(disposable)
        // Kept so the next fetch can pass it to DisposableHelper.dispose before starting again.
        fetchDisposable = disposable
    }

    /**
     * Sends a Set request holding only the cached item for one channel. For example, if the cached
     * channelInfo has CH1 and CH2 and channel is "CH2", the body's map contains just CH2's item.
     * When there is no cache or no entry for the channel, it returns without posting anything.
     */
    fun setChannelUpgrade(did: String, channel: String) {
        val currentData = this.channelUpgradeData
        if (currentData != null) {
            val item = currentData.channelInfo[channel] as ChannelUpgradeData.ChannelItem?
            if (item != null) {
                val newMap = HashMap<String, ChannelUpgradeData.ChannelItem>()
                newMap[channel] = item
                val data = ChannelUpgradeData(newMap)
                // Loading is posted only after both checks pass, so a silent return leaves
                // setLiveData unchanged.
                setLiveData.value = Resource.Loading
                setDisposable?.let { DisposableHelper.dispose(it) }
                val request = createDeviceParamRequest(
                    "/API/General/ChannelOTA/Set",
                    DeviceParamRequestBody(data = data)
                )
                val response = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                // The parser and mapper run on the main thread because they follow the first
                // observeOn; the result reaches setLiveData through the observer below.
                val observable = ObservableMap(ObservableMap(response, ChannelSetUpgradeParser), ChannelSetResultMapper)
                    .observeOn(AndroidSchedulers.mainThread())
                val disposable = LambdaObserver<Resource<EmptyData>>(
                    { resource: Resource<EmptyData> ->
                        setLiveData.value = resource
                    },
                    { throwable: Throwable ->
                        setLiveData.value = Resource.Error(Exception(throwable.message))
                    },
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                observable.subscribe(disposable)
                // Kept so a repeated set can pass the previous one to DisposableHelper.dispose first.
                this.setDisposable = disposable
            }
        }
    }
}
