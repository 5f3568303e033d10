/*
 * Holds the lullaby menu for one device and sends its lullaby commands through the
 * device-parameter API. loadLullabies sends a range request and a list request together, zips
 * their mapped results and lets LullabyListHandler or LullabyListErrorHandler update items,
 * loading and messageEvent. switchPlay and deleteSelection each set an operation and an index on a
 * channel bean from the repository, send the request and clear loading when it ends, posting
 * failures to errorEvent; a successful delete reloads the list. updateSelection and
 * refreshSelection mark which menu item is selected, and onCleared disposes every subscription
 * made here.
 */
package com.module.basicfunction.lullaby

import app.lullaby.LullabyManager

import app.connection.DataApiManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.LullabyAlarmStatus
import com.module.core.bean.RequestChannelBean
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import app.connection.CoreManager
import app.event.ValueHolder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.lullaby2.RangeChannelSelector
import app.lullaby2.LullabyListErrorHandler
import app.lullaby2.LullabyListHandler
import app.lullaby2.LullabyRepository
import app.lullaby.GetLullabyListMapper
import app.lullaby.DeleteLullabyMapper
import app.lullaby.DeleteLullabyParser
import app.lullaby.GetLullabyListParser
import app.lullaby.GetRangeMapper
import app.lullaby.GetRangeParser
import app.lullaby.PlayLullabyMapper
import app.lullaby.PlayLullabyParser
import menu.MenuItemState
import app.result2.Resource
import app.request.isSuccess

class LullabiesViewModel(private val lullabyRepository: LullabyRepository) : ViewModel() {
    val tag = "LullabiesViewModel"
    val items = MutableLiveData<List<MenuItemState>>()
    /**
     * The alias fields refer to the same LiveData objects, so a value written through any of the
     * names reaches all observers.
     */
    val itemsAlias = items
    val loading = MutableLiveData<Boolean>()
    val loadingAlias = loading
    val loadingLiveData get() = loading
    val toastEvent = MutableLiveData<ValueHolder<Boolean>>()
    val toastEventAlias = toastEvent
    val completeEvent = MutableLiveData<ValueHolder<Unit>>()
    val completeEventAlias = completeEvent
    val completionEvent = MutableLiveData<ValueHolder<Unit>>()
    val completionEventAlias = completionEvent
    val refreshEvent = MutableLiveData<ValueHolder<Unit>>()
    val refreshEventAlias = refreshEvent
    val errorEvent = MutableLiveData<ValueHolder<String>>()
    val errorEventAlias = errorEvent
    val messageEvent = MutableLiveData<ValueHolder<String>>()
    val messageEventAlias = messageEvent
    /**
     * lateinit: deleteSelection reads it, so it must be set, directly or through selectedItem,
     * before a delete, or that read throws.
     */
    lateinit var currentItem: MenuItemState
    var did: String = ""
    /**
     * Compared only with alarmStatuses in refreshSelection; the requests use lullabyRepo.channel
     * instead.
     */
    var channel: Int = 0
    var alarmStatuses: List<LullabyAlarmStatus>? = null
    private val minIntervalMs: Int = 500
    var lastActionTime: Long = 0
    /**
     * Holds the play and delete requests; the list load is tracked on the repository instead.
     */
    private val disposables = CompositeDisposable()

    // Names the item binding uses.
    val repository get() = lullabyRepository
    var lastUpdateTime: Long
        get() = lastActionTime
        set(value) { lastActionTime = value }
    val MAX_ITEMS get() = minIntervalMs
    var selectedItem: MenuItemState
        get() = currentItem
        set(value) { currentItem = value }
    fun setPlayState(item: MenuItemState, play: Boolean) = switchPlay(item, play)
    var deviceId: String
        get() = did
        set(value) { did = value }
    fun loadLullabyRange() = loadLullabies()
    fun refreshAlarmStatus() = refreshSelection()

    /**
     * 更新菜单状态
     *
     * @param index 音乐序号
     */
    fun updateSelection(index: Int) {
        (this.items.value ?: return).forEach { menuItemState ->
            menuItemState.selected.value = index == menuItemState.menuId
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any pending play and delete requests, then disposes the repository's load and
        // secondary subscriptions if they are still live, so no result is delivered after the view
        // model is gone.
        disposables.clear()
        val lullabyRepo = this.lullabyRepository
        val loadDisposable = lullabyRepo.loadDisposable
        if (loadDisposable != null && !loadDisposable.isDisposed) {
            loadDisposable.dispose()
        }
        val secondaryDisposable = lullabyRepo.secondaryDisposable
        if (secondaryDisposable != null && !secondaryDisposable.isDisposed) {
            secondaryDisposable.dispose()
        }
    }

    fun loadLullabies() {
        val lullabyRepo = this.lullabyRepository
        val did = this.did
        val itemsData = this.items
        val loadingData = this.loading
        // Load failures are routed to messageEvent, whereas play and delete failures go to
        // errorEvent.
        val errorEvent = this.messageEvent
        // Only the success and error handlers below receive loadingData, so loading stays true
        // until one of them runs.
        loadingData.value = true

        // Range request
        val rangeChannels = ArrayList<String>()
        rangeChannels.add(lullabyRepo.channel)
        val rangeProtocol = CoreManager.instance!!.deviceManager
        val rangeJson = JsonUtils.toJson(
            createDeviceParamRequest(
                "/API/Preview/Lullaby/Range",
                if (rangeChannels.isEmpty()) DeviceParamRequestBody(data = EmptyData())
                else DeviceParamRequestBody(data = RequestChannelBean(rangeChannels))
            )
        )
        val apiClient = DataApiManager.apiManager
        // observeOn comes before map, so GetRangeParser and GetRangeMapper run on the main thread,
        // while only the network call runs on the io scheduler.
        val rangeSource = apiClient.deviceService.setDeviceParam(did, rangeJson)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(GetRangeParser)
            .map(GetRangeMapper(rangeProtocol))

        // Lullaby list request
        val listChannels = ArrayList<String>()
        listChannels.add(lullabyRepo.channel)
        val listProtocol = CoreManager.instance!!.deviceManager
        val listRequest = createDeviceParamRequest(
            "/API/Preview/Lullaby/Get",
            if (listChannels.isEmpty()) DeviceParamRequestBody(data = EmptyData())
            else DeviceParamRequestBody(data = RequestChannelBean(listChannels))
        )
        val listSource = apiClient.deviceService.setDeviceParam(did, JsonUtils.toJson(listRequest))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(GetLullabyListParser)
            .map(GetLullabyListMapper(listProtocol))

        // zip waits for one value from each request and pairs them through RangeChannelSelector;
        // an error from either request skips the pairing and goes to LullabyListErrorHandler.
        val combined = Observable.zip(rangeSource, listSource, RangeChannelSelector(lullabyRepo))
        val disposable = combined.subscribe(
            LullabyListHandler(loadingData, lullabyRepo, errorEvent, itemsData),
            LullabyListErrorHandler(loadingData, errorEvent)
        )
        // Stored on the repository so that onCleared can dispose it; a later load replaces this
        // reference.
        lullabyRepo.loadDisposable = disposable
    }

    /**
     * For every status on this.channel it marks that status's index as selected; if several
     * statuses match, the last one wins, because each call clears all the other items.
     */
    fun refreshSelection() {
        this.alarmStatuses?.forEach {
            if (this.channel == it.channel) {
                this.updateSelection(it.index)
            }
        }
    }

    /**
     * Deletes the selected lullaby (currentItem) on the device, then loads the list again; a
     * failure posts its message like switchPlay does.
     */
    fun deleteSelection() {
        loading.value = true
        val lullabyRepo = this.lullabyRepository
        // channelBean is changed in place, but the JSON sent is built from
        // lullabyRepo.setChannelData, which must be non-null or the !! throws before any request
        // starts.
        val channelBean = lullabyRepo.buildChannelBean(lullabyRepo.channel)
        channelBean.operationType = "delete"
        // menuId is used as the device-side index of the lullaby to delete.
        channelBean.index = currentItem.menuId
        val json = LullabyManager.createRequest(lullabyRepo.setChannelData!!)
        disposables.add(DataApiManager.apiManager.deviceService.setDeviceParam(did, json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(DeleteLullabyParser)
            .map(DeleteLullabyMapper(CoreManager.instance!!.deviceManager))
            .subscribe({ result ->
                loading.value = false
                if (isSuccess(result)) {
                    // On success the list is fetched again, which sets loading back to true right
                    // after it was cleared.
                    loadLullabies()
                } else {
                    // A non-success result is cast to Resource.Error, and its message, or an empty
                    // string when that is null, is posted.
                    errorEvent.value = ValueHolder((result as Resource.Error).exception.message ?: "")
                }
            }, { error: Throwable ->
                loading.value = false
                errorEvent.value = ValueHolder(error.message ?: "")
            }))
    }

    fun switchPlay(menuItemState: MenuItemState, willPlay: Boolean) {
        loading.value = true
        val lullabyRepo = this.lullabyRepository
        val did = this.did
        val menuId = menuItemState.menuId
        // For example, willPlay true sends play_start for this item's menuId, and false sends
        // play_stop.
        val operationType = if (willPlay) "play_start" else "play_stop"
        val channelBean = lullabyRepo.buildChannelBean(lullabyRepo.channel)
        channelBean.operationType = operationType
        channelBean.index = menuId
        val protocol = CoreManager.instance!!.deviceManager
        val setChannelData = lullabyRepo.setChannelData!!
        val json = LullabyManager.createRequest(setChannelData)
        disposables.add(DataApiManager.apiManager.deviceService.setDeviceParam(did, json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(PlayLullabyParser)
            .map(PlayLullabyMapper(protocol))
            .subscribe({ result ->
                loading.value = false
                // Success only clears loading; only a failure posts to errorEvent.
                if (!isSuccess(result)) {
                    val failure = result as Resource.Error
                    errorEvent.value = ValueHolder(failure.exception.message ?: "")
                }
            }, { error: Throwable ->
                loading.value = false
                errorEvent.value = ValueHolder(error.message ?: "")
            }))
    }
}
