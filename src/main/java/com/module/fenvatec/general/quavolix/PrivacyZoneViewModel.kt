/*
 * Holds the zone edits for one channel and sends them to the device. The view reports each shape
 * change through onPolygonsChanged, which rewrites currentChannel's zones and sets changedFlag by
 * comparing against repository.copiedChannelBean. reset republishes that copy through
 * channelEvent. saveChannel writes currentChannel back into repository.zoneData and sends all of
 * it to the device. Save progress and outcome arrive through saveResultEvent. onCleared cancels
 * any pending request.
 */
package com.module.fenvatec.general.quavolix

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest

import com.module.fenvatec.bean.PosItem
import com.module.fenvatec.bean.PrivacyZoneData.ChannelBean
import com.module.fenvatec.bean.PrivacyZoneData.Rect
import com.module.fenvatec.bean.PrivacyZoneData.ZoneInfo

import com.obrora.uikit.quavolix.QuavoLixView

import app.connection.DataApiManager

import app.bean.Event

import app.geometry.Polygon
import app.geometry.ZoneRect
import app.geometry.ZoneRuleInfo

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

import app.json.JsonUtils

import quavolix.EmptyDataErrorObserver
import quavolix.EmptyDataMapper
import quavolix.EmptyDataParser
import quavolix.EmptyDataSuccessObserver
import quavolix.PrivacyZoneRepository
import quavolix.ZoneComparator


import app.result2.Resource

class PrivacyZoneViewModel(val repository: PrivacyZoneRepository) :
    ViewModel(), QuavoLixView.PolygonChangeListener {

    private val TAG = "QuavoLixViewModel"
    val tag: String get() = TAG

    val loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingState: MutableLiveData<Event<Boolean>>
        get() = loadingEvent

    val errorEvent = MutableLiveData<Event<Resource<String>>>()
    val errorState: MutableLiveData<Event<Resource<String>>>
        get() = errorEvent

    private val saveEvent = MutableLiveData<Event<Resource<ChannelBean>>>()
    val saveState: MutableLiveData<Event<Resource<ChannelBean>>>
        get() = saveEvent

    // 保存事件
    private val saveResultEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val saveResultState: MutableLiveData<Event<Resource<EmptyData>>>
        get() = saveResultEvent

    @JvmField
    val changedFlag = lazy { MutableLiveData<Boolean>(false) }

    // One event per tap of the layout's views, posted by its binding: the channel view, add,
    // clear and save.
    @JvmField
    val channelFlag = lazy { MutableLiveData<Event<Boolean>>() }
    /**
     * Reading .value here forces the lazy during construction, so channelFlag and channelLive
     * share one LiveData from the start; the three pairs below work the same way.
     */
    val channelLive: MutableLiveData<Event<Boolean>> = channelFlag.value

    @JvmField
    val zoneListFlag = lazy { MutableLiveData<Event<Boolean>>() }
    val zoneListLive: MutableLiveData<Event<Boolean>> = zoneListFlag.value

    @JvmField
    val zoneSwitchFlag = lazy { MutableLiveData<Event<Boolean>>() }
    val zoneSwitchLive: MutableLiveData<Event<Boolean>> = zoneSwitchFlag.value

    @JvmField
    val errorFlag = lazy { MutableLiveData<Event<Boolean>>() }
    val errorLive: MutableLiveData<Event<Boolean>> = errorFlag.value

    /** The loaded channel of the page, published once its zones and range are there. */
    val channelEvent = MutableLiveData<Event<Resource<ChannelBean>>>()

    val ruleEvent = MutableLiveData<ZoneRuleInfo>()
    val ruleState: MutableLiveData<ZoneRuleInfo>
        get() = ruleEvent

    val zoneInfos = arrayListOf<ZoneRect>()
    val posItems = arrayListOf<Polygon>()

    /**
     * onPolygonsChanged dereferences this with !!, so it must be set before the view reports any
     * shapes.
     */
    var currentChannel: ChannelBean? = null
    /**
     * Decides how onPolygonsChanged reads its list: true expects ZoneRect items, false expects
     * Polygon items. Items of the other kind throw ClassCastException when read.
     */
    var firstLoad = true

    private val disposables = CompositeDisposable()

    override fun onPolygonsChanged(polygons: ArrayList<*>) {
        val zoneInfoList = arrayListOf<ZoneInfo>()
        // 矩形模式按排序后的矩形转换，否则按多边形顶点转换
        if (firstLoad) {
            // Coordinates are truncated by toInt, so a left of 12.9 becomes 12. The saved order
            // follows ZoneComparator, not the order the view passes in.
            val list = (polygons as ArrayList<ZoneRect>).sortedWith(ZoneComparator())
            list.forEach { r ->
                zoneInfoList.add(ZoneInfo(Rect(r.left.toInt(), r.top.toInt(), r.right.toInt(), r.bottom.toInt())))
            }
        } else {
            val list = polygons as ArrayList<Polygon>
            list.forEach { poly ->
                val posList = arrayListOf<PosItem>()
                poly.points.forEach { point ->
                    posList.add(PosItem(point.x.toInt(), point.y.toInt()))
                }
                zoneInfoList.add(ZoneInfo(posList = posList))
            }
        }
        // The whole zone list is replaced, so an empty polygons list clears every zone.
        currentChannel!!.zoneInfo = zoneInfoList
        changedFlag.value.value = hasChanges()
    }

    /**
     * Returns false while either bean is missing. Otherwise the channel counts as changed whenever
     * it differs from the loaded copy under equals.
     */
    fun hasChanges(): Boolean {
        val oldData = repository.copiedChannelBean
        val chgData = currentChannel
        if (chgData == null || oldData == null) return false
        return (chgData != oldData)
    }

    /** Drops the edits: the channel goes back to the loaded copy and its zones are shown again. */
    fun reset() {
        val copy = repository.copiedChannelBean ?: return
        // toList builds a fresh list, so the restored bean does not share its zone list with the
        // kept copy.
        repository.channelBean = copy.copy(zoneInfo = copy.zoneInfo?.toList())
        channelEvent.value = Event(Resource.Success(repository.channelBean!!))
    }

    /** The same as [saveChannel]. */
    fun save() = saveChannel()

    fun saveChannel() {
        currentChannel?.run {
            // This runs first because the request below sends all of repository.zoneData, not just
            // this one channel.
            repository.zoneData?.channelInfo?.set(repository.channelKey, this)
            // With no loaded copy, the save ends with an Error result and no request is sent.
            if (repository.copiedChannelBean == null) {
                saveResultEvent.value = Event(Resource.Error(IllegalStateException("privacy zone data is null")))
                return@run
            }
            loadingEvent.value = Event(true)
            saveResultEvent.value = Event(Resource.Loading)
            DataApiManager.apiManager
            val did = repository.did
            val data = repository.zoneData!!
            val request = createDeviceParamRequest(
                "/API/General/VideoCover/Set",
                DeviceParamRequestBody(data = data)
            )
            // The call runs on the io scheduler. EmptyDataParser and then EmptyDataMapper turn the
            // reply into a Resource on the main thread, and the observers post it to
            // saveResultEvent.
            disposables.add(DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(EmptyDataParser)
                .map(EmptyDataMapper)
                .subscribe(
                    { EmptyDataSuccessObserver(saveResultEvent)(it as Resource<EmptyData>) },
                    { EmptyDataErrorObserver(saveResultEvent)(it) }
                ))
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * None of the remaining listener callbacks change state: edit mode and direction are ignored,
     * and switch and rule-type changes are only logged.
     */
    override fun setEditMode(mode: Boolean) {
    }

    override fun onItemSwitchChanged(b: Boolean?, pos: Int) {
        Log.d("QuavoLixView", "ruleSwitch  = $b, pos = $pos")
    }

    override fun onItemRuleTypeChanged(pos: Int, ruleTypeStr: String?) {
        Log.d("QuavoLixView", "ruleType  = $ruleTypeStr, pos = $pos")
    }

    override fun onRuleDirectionChanged(direction: String?, realDir: Boolean) {
    }
}
