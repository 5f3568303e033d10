/*
 * Builds the settings rows for one package detection channel and sends edited settings to the
 * device. buildItems checks each setting against the CH1 range data held by the repository and
 * publishes a copy of the row list through settingsLive. save writes channelBean into the
 * repository's package data and posts it to the set endpoint. It reports Loading, then the parsed
 * result or the error, through saveLive. Requests are held in a CompositeDisposable that is
 * cleared with the view model, so replies arriving after that are not delivered.
 */
package com.module.fenvatec.alertdetection.packagedetection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.BaseDeviceParamRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.bean.PackageDetectionData
import android.view.View
import com.tencent.mars.xlog.Log
import util.ResourceUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import channel.ChannelUtils.createNextItem
import channel.ChannelUtils.createSliderItem
import channel.ChannelUtils.createSwitchItem
import app.json.JsonUtils
import app.connection.DataApiManager
import app.dranelix.EmptyBodyMapper
import app.dranelix.EmptyDataParser
import app.dranelix.EmptyResultSetter
import app.dranelix.ErrorResultSetter
import app.dranelix.PackageDetectionState
import app.result2.Resource
import app.list.items.ItemBase
import app.singleton.SingletonHolder
import app.common.StringUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.CompositeDisposable

class PackageDetectionViewModel(val repository: PackageDetectionState) : ViewModel() {
    val detectionState: PackageDetectionState get() = repository
    private val _enableLive = MutableLiveData<Event<Boolean>>()
    val enableLive: MutableLiveData<Event<Boolean>> = _enableLive
    private val _toastLive = MutableLiveData<Event<Resource<String>>>()
    val toastLive: MutableLiveData<Event<Resource<String>>> = _toastLive

    private val _channelLive = MutableLiveData<Event<Resource<PackageDetectionData.ChannelBean>>>()
    val channelLive: MutableLiveData<Event<Resource<PackageDetectionData.ChannelBean>>> = _channelLive

    //保存后信息返回
    private val _saveLive = MutableLiveData<Event<Resource<EmptyData>>>()
    val saveLive: MutableLiveData<Event<Resource<EmptyData>>> = _saveLive

    /**
     * Rows from the latest buildItems call; the list is emptied at the start of every call.
     */
    private val items = ArrayList<ItemBase<*>>()
    private val _settingsLive = MutableLiveData<Event<List<MultiItemEntity>>>()
    val settingsLive: MutableLiveData<Event<List<MultiItemEntity>>> = _settingsLive

    /**
     * Edited channel values set from outside; saveChannel does nothing while this is null.
     */
    var channelBean: PackageDetectionData.ChannelBean? = null

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        // Disposes any save request still in flight so its result is not written to saveLive after
        // the view model is gone.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Rows are added in a fixed order: package switch (id 1), zone link (5), sensitivity slider
     * (2), record switch (3), deterrence switch (4). Each row needs its field in both the range
     * entry and data. If the CH1 range is missing, the method logs and returns before publishing,
     * so observers keep the previous list.
     */
    fun buildItems(data: PackageDetectionData.ChannelBean) {
        items.clear()
        val newItems = ArrayList<ItemBase<*>>()
        val range = repository.rangeData?.channelInfo?.items?.get("CH1")?.items ?: run {
            Log.e("PackageDetectionViewModel", "get range item null")
            return
        }
        // If the switch is missing from range or data, showNormalItem turns false. If it is
        // present but off, enable stays false. Either way only the switch row, if any, is
        // published.
        var showNormalItem = true
        var enable = false

        // 范围数据或当前数据缺少开关时不显示其余设置项
        if (range.packageDetectionEnable != null) {
            val packageEnable = data.packageDetectionEnable
            if (packageEnable != null) {
                enable = packageEnable
                val str = ResourceUtils.getString(R.string.remote_setting_package_detection, null)
                newItems.add(createSwitchItem(1, str).apply {
                    liveData.value = enable
                })
            } else {
                showNormalItem = false
            }
        } else {
            showNormalItem = false
        }

        if (showNormalItem && enable){
            //范围
            if ( range.detectRect != null && data.detectRect != null){
                val zone = ResourceUtils.getString(R.string.remote_setting_md_aty_zone, null)
                val detail = ResourceUtils.getString(R.string.remote_setting_md_detail_text, null)
                newItems.add(createNextItem(zone, 5, detail, View.VISIBLE, "", View.GONE))
            }

            //灵敏度
            if (range.detectionSensitivity != null && data.detectionSensitivity != null){
                val sensitivity = data.detectionSensitivity!!.toInt()
                // tickCount is the number of steps between min and max. For example, with min 0,
                // max 100 and minUnit 5 it is (100 - 0) / 5 = 20, and a missing minUnit counts as
                // a step of 1.
                newItems.add(
                    createSliderItem(2,
                        ResourceUtils.getString(R.string.remote_setting_sensitivity, null),
                        subLabel = null, visibilitySubLabel = View.GONE,
                        min = range.detectionSensitivity!!.min,
                        max = range.detectionSensitivity!!.max,
                        minText = ResourceUtils.getString(R.string.remote_setting_sensitivity_lowest, null),
                        maxText = ResourceUtils.getString(R.string.remote_setting_sensitivity_highest, null),
                        unit = StringUtils.nullToEmpty(range.detectionSensitivity!!.unitName),
                        tickCount =  (range.detectionSensitivity!!.max - range.detectionSensitivity!!.min)/(range.detectionSensitivity!!.minUnit?.toInt() ?: 1),
                        showThumb = true
                    ).apply {
                        // The slider starts at the channel's current sensitivity.
                        liveData.value = sensitivity
                    }
                )
            }

            //录像
            if (range.recordEnable != null && data.recordEnable != null){
                val record = data.recordEnable!!
                val str = ResourceUtils.getString(R.string.remote_setting_record, null)
                newItems.add(createSwitchItem(3, str).apply {
                    liveData.value = record
                })
            }

            //威慑
            if (range.deterrenceEnable != null && data.deterrenceEnable != null){
                val deterrence = data.deterrenceEnable!!
                val str = ResourceUtils.getString(R.string.remote_setting_deterrence, null)
                newItems.add(createSwitchItem(4, str).apply {
                    liveData.value = deterrence
                })
            }

        }
        items.addAll(newItems)
        // The Event wraps a copy of the list, so later builds do not change it.
        _settingsLive.value = Event(ArrayList(items))
    }

    //保存
    fun save() = saveChannel()

    /**
     * save delegates here. The edited channel is stored under CH1 and the whole package data is
     * sent. saveLive receives Loading, then the mapped result or the error.
     */
    fun saveChannel() {
        if (channelBean != null) {
            Log.d("PackageDetectionViewModel", "savePackageDetection : data change,save data")
            channelBean?.let {
                // The edited channel is written into the package data before the request is built,
                // so the sent body carries the edits.
                repository.packageData!!.channelInfo.put("CH1", it)
                val saveLiveCurrent = _saveLive
                // Nothing is sent unless the repository also has a channelBean; otherwise saveLive
                // gets an Error straight away.
                if (repository.channelBean == null) {
                    saveLiveCurrent.value =
                        Event(Resource.Error(IllegalStateException("Package DetectionData data is null")))
                } else {
                    // Loading is posted before the request starts so observers can show progress.
                    saveLiveCurrent.value = Event(Resource.Loading)
                    //确保单例已创建
                    SingletonHolder.instance
                    // repository.message is the device id passed to setDeviceParam.
                    val did = repository.message
                    val packageData = repository.packageData!!
                    val request: BaseDeviceParamRequest<*> = createDeviceParamRequest(
                        "/API/AlertDetection/PackagesDetect/Set",
                        DeviceParamRequestBody(data = packageData)
                    )
                    // The request runs on the io scheduler and results come back on the main
                    // thread, which setting LiveData.value requires.
                    val source = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    // The reply goes through EmptyDataParser and then EmptyBodyMapper before its
                    // result is set.
                    val mapped = ObservableMap(ObservableMap(source, EmptyDataParser), EmptyBodyMapper)
                    // Success values are cast to Resource<EmptyData> and written to saveLive, and
                    // failures go to ErrorResultSetter on the same LiveData. Adding the disposable
                    // lets onCleared cancel the request.
                    disposables.add(mapped.subscribe(
                            { EmptyResultSetter(saveLiveCurrent)(it as Resource<EmptyData>) },
                            ErrorResultSetter(saveLiveCurrent)
                    ))
                }
            }
        }
    }
}
