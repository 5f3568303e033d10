/*
 * Backs the main mobile notification screen by exposing event LiveData streams, each also
 * reachable under a second property name that refers to the same object. saveNotificationData
 * compares repository.data with repository.savedCopy. Only on a difference does it set the load
 * flag, post Resource.Loading and start an RxJava call to the MobileNotification Set endpoint.
 * That call's result goes to SaveResultHandler or SaveErrorHandler. The running call is kept in
 * repository.saveJob, and onCleared asks the repository to cancel its jobs.
 */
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
import app.result2.Resource

class MobileNotificationViewModel(val repository: MobileNotificationRepository) : ViewModel() {

    var savedData: MobileNotificationData? = null

    val TAG = "MobileNotificationViewModel"

    //列表数据
    val itemsEvent = MutableLiveData<Event<List<MultiItemEntity>>>()
    /**
     * Same object as itemsEvent, so a value set through either name reaches the observers of both;
     * the other alias pairs below work the same way.
     */
    val listLiveData: MutableLiveData<Event<List<MultiItemEntity>>> = itemsEvent

    //加载状态
    val loadEvent = MutableLiveData<Event<Boolean>>()
    val loadLiveData: MutableLiveData<Event<Boolean>> = loadEvent

    val errorEvent = MutableLiveData<Event<Resource<String>>>()
    val titleLiveData: MutableLiveData<Event<Resource<String>>> = errorEvent

    //获取数据流
    val dataEvent = MutableLiveData<Event<Resource<MobileNotificationData>>>()
    val dataLiveData: MutableLiveData<Event<Resource<MobileNotificationData>>> = dataEvent

    //保存数据流
    val saveEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val emptyLiveData: MutableLiveData<Event<Resource<EmptyData>>> = saveEvent


    //列表项目
    val listItems: ArrayList<Any> = ArrayList()

    val otherItems: ArrayList<Any> = ArrayList()

    override fun onCleared() {
        super.onCleared()
        repository.cancelJobs()
    }

    //比较数据后, 判断是否需要保存
    fun saveNotificationData() {
        val originalData = repository.savedCopy
        val currentData = repository.data
        // A save is needed only when both copies exist and differ by equals. If savedCopy is null,
        // for example before anything was loaded, changed is false and no event at all is posted.
        val changed = if (originalData != null && currentData != null) {
            originalData != currentData
        } else {
            false
        }
        if (changed) {
            val unitDataStream = saveEvent
            val loadViewStream = loadEvent
            if (repository.data == null) {
                unitDataStream.value = Event(Resource.Error(IllegalStateException("recording data is null")))
            } else {
                // Both streams are set with value, which LiveData only allows on the main thread,
                // so saveNotificationData must be called from there; loadEvent gets true before
                // saveEvent gets Loading.
                loadViewStream.value = Event(true)
                unitDataStream.value = Event(Resource.Loading)
                // repository.tag is passed as the first argument of setDeviceParam, alongside the
                // JSON of the request.
                val did = repository.tag
                // The !! holds because changed can only be true when repository.data was non-null.
                val data = repository.data!!
                // Pairs the Set path with a body carrying the edited data; the result is
                // serialized with JsonUtils.toJson before sending.
                val request = createDeviceParamRequest(
                    "/API/AlarmManagement/MobileNotification/Set",
                    DeviceParamRequestBody(data = data)
                )
                // The request runs on the io scheduler, but both maps and the handlers run after
                // observeOn, on the main thread, where LiveData values may be set directly.
                // Assigning here replaces any earlier reference in repository.saveJob.
                repository.saveJob = DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(EmptyDataParser)
                    .map(EmptyDataMapper)
                    .subscribe(
                        SaveResultHandler(unitDataStream, loadViewStream, repository),
                        SaveErrorHandler(loadViewStream, unitDataStream)
                    )
            }
        }
    }


}
