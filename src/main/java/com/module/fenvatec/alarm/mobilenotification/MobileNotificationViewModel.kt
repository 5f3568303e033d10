package com.module.fenvatec.alarm.mobilenotification

import app.connection.DataApiManager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.MobileNotificationData
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.fenvatec.listeners2.EmptyDataMapper
import app.fenvatec.listeners2.EmptyDataParser
import app.fenvatec.listeners2.MobileNotificationRepository
import app.fenvatec.listeners2.SaveErrorHandler
import app.fenvatec.listeners2.SaveResultHandler
import api.DeviceParamApi
import app.result2.Resource

class MobileNotificationViewModel(val repository: MobileNotificationRepository) : ViewModel() {

    var savedData: MobileNotificationData? = null

    val TAG = "MobileNotificationViewModel"

    //列表数据
    private val listEvent = MutableLiveData<Event<List<MultiItemEntity>>>()
    val listLiveData: MutableLiveData<Event<List<MultiItemEntity>>> = listEvent

    //加载状态
    private val loadEvent = MutableLiveData<Event<Boolean>>()
    val loadLiveData: MutableLiveData<Event<Boolean>> = loadEvent

    private val titleEvent = MutableLiveData<Event<Resource<String>>>()
    val titleLiveData: MutableLiveData<Event<Resource<String>>> = titleEvent

    //获取数据流
    private val dataEvent = MutableLiveData<Event<Resource<MobileNotificationData>>>()
    val dataLiveData: MutableLiveData<Event<Resource<MobileNotificationData>>> = dataEvent

    //保存数据流
    private val emptyEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val emptyLiveData: MutableLiveData<Event<Resource<EmptyData>>> = emptyEvent


    //列表项目
    val listItems: ArrayList<Any> = ArrayList()

    val otherItems: ArrayList<Any> = ArrayList()

    override fun onCleared() {
        super.onCleared()
        repository.cancelJobs()
    }

    //比较数据后, 判断是否需要保存
    fun saveNotificationData() {
        // Nothing is sent unless both the original and current data exist and differ; if either is
        // null, no event fires at all.
        val originalData = repository.originalData
        val currentData = repository.data
        val changed = if (originalData != null && currentData != null) {
            originalData != currentData
        } else {
            false
        }
        if (changed) {
            val unitDataStream = emptyEvent
            val loadViewStream = loadEvent
            if (repository.data == null) {
                unitDataStream.value = Event(Resource.Error(IllegalStateException("recording data is null")))
            } else {
                // The loading view is turned on before the request; the result and error handlers
                // receive this stream to turn it off.
                loadViewStream.value = Event(true)
                unitDataStream.value = Event(Resource.Loading)
                DeviceParamApi.instance
                val did = repository.did
                val data = repository.data!!
                val request = createDeviceParamRequest(
                    "/API/AlarmManagement/MobileNotification/Set",
                    DeviceParamRequestBody(data = data)
                )
                // The request runs on the io scheduler, but both maps and the handlers run after
                // observeOn, on the main thread, where LiveData values may be set directly.
                // Assigning here replaces any earlier reference in repository.disposable.
                repository.disposable = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(EmptyDataMapper)
                    .map(EmptyDataParser)
                    .subscribe(
                        SaveResultHandler(unitDataStream, loadViewStream, repository),
                        SaveErrorHandler(loadViewStream, unitDataStream)
                    )
            }
        }
    }


}
