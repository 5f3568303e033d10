/*
 * Holds the sound-detection settings of one device channel and edits them in place through
 * repository.channel. updateSoundType turns a toggled switch into a new soundDetectionType on that
 * channel and asks the repository to refresh. saveSoundDetection copies the channel back into
 * repository.deviceData and sends the whole device data over an RxJava request. Results come back
 * through loadState and errorEvent, which are the only streams this class itself writes. Every
 * value is wrapped in Event, so an EventObserver acts on each one only once.
 */
package com.module.fenvatec.alertdetection.lanrara

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.SoundDetectionData
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import app.prompt.EmptyDataParser
import app.ralrinex.EmptyErrorHandler
import app.ralrinex.EmptyResultHandler
import app.motiondetection.ResultMapper
import app.lanrara.ui.SoundDetectionRepository
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import app.list.items.CheckItem
import app.json.JsonUtils
import app.result2.Resource
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SoundDetectionViewModel(
    val repository: SoundDetectionRepository
) : ViewModel() {
    val itemList = ArrayList<MultiItemEntity>()

    private val _items = MutableLiveData<Event<List<MultiItemEntity>>>()
    val items: MutableLiveData<Event<List<MultiItemEntity>>>
        get() = _items

    private val _switchState = MutableLiveData<Event<Boolean>>()
    val switchState: MutableLiveData<Event<Boolean>>
        get() = _switchState

    private val _loadState = MutableLiveData<Event<Boolean>>()
    val loadState: MutableLiveData<Event<Boolean>>
        get() = _loadState

    private val _message = MutableLiveData<Event<Resource<String>>>()
    val message: MutableLiveData<Event<Resource<String>>>
        get() = _message

    private val _channel =
        MutableLiveData<Event<Resource<SoundDetectionData.ChannelBean>>>()
    val channel: MutableLiveData<Event<Resource<SoundDetectionData.ChannelBean>>>
        get() = _channel

    private val _errorEvent = MutableLiveData<Event<Resource<EmptyData>>>()

    val errorEvent: MutableLiveData<Event<Resource<EmptyData>>>
        get() = _errorEvent

    /**
     * 更新声音类别：普通类型和AI类型
     * @param item 当前切换的检测开关
     */
    /** The same as [updateSoundType]. */
    fun updateCheckedItem(item: CheckItem) = updateSoundType(item)

    /**
     * Compares the switch's new state with what the stored type holds for that category. When they
     * differ, it replaces the channel's soundDetectionType with a new one built from one
     * single-entry list and one empty list, so the other category's earlier entries are not
     * carried over.
     */
    fun updateSoundType(item: CheckItem) {
        val dataBean = repository.channel
        if (dataBean != null) {
            // The switch's LiveData must hold a non-null Boolean here, or the cast throws.
            val newValue = item.liveData.value as Boolean//切换之后的值

            //原值含有的数据(获取当前保存的类型，判断使用)
            val soundDetectionType = dataBean.soundDetectionType
            var originalHaveAiCrying = false
            var originalHaveNormalSound = false
            // With no stored type both flags stay false, so switching a category on counts as a
            // change and switching it off does not.
            soundDetectionType?.let {
                //AI检测
                val aiList = it.aiType
                //原值是否包含哭声检测
                originalHaveAiCrying = aiList != null && aiList.size > 0 && aiList.contains("Crying")

                //普通检测
                val normalList = it.normalType
                //原值是否包含全部声音检测
                originalHaveNormalSound = normalList != null && normalList.size > 0 && normalList.contains("All_Sound")
            }
            val normalTypeList = ArrayList<String>()
            val aiTypeList = ArrayList<String>()
            normalTypeList.clear()
            aiTypeList.clear()

            //是否需要刷新页面
            var needRefresh = false
            // id3 picks the category: 20 is the AI switch and 21 the normal one. Any other id
            // leaves the channel untouched and triggers no refresh.
            when (item.id3) {
                //AI检测
                20 -> {
                    // Example: with stored aiType ["Crying"], turning the switch on again gives
                    // true == true, so nothing is written. Turning it off gives false != true, and
                    // a new type is set.
                    if (newValue != originalHaveAiCrying) {
                        if (newValue) {
                            normalTypeList.add("Crying")
                        } else {
                            aiTypeList.add("All_Sound")
                        }
                        dataBean.soundDetectionType =
                            SoundDetectionData.SoundDetectionType(aiTypeList, normalTypeList)
                        needRefresh = true
                    }
                }

                //普通检测
                21 -> {
                    if (newValue != originalHaveNormalSound) {
                        if (newValue) {
                            aiTypeList.add("All_Sound")
                        } else {
                            normalTypeList.add("Crying")
                        }
                        dataBean.soundDetectionType =
                            SoundDetectionData.SoundDetectionType(aiTypeList, normalTypeList)
                        needRefresh = true
                    }
                }
            }
            // Only a replaced type calls refreshChanged, so a toggle that matches the stored state
            // causes no page refresh.
            if (needRefresh) {
                repository.refreshChanged()
            }
        } else {
            // Without a loaded channel, the toggle is only logged.
            com.tencent.mars.xlog.Log.e(
                "LanraRaViewModel",
                "get data is null"
            )
        }
    }

    /**
     * Public entry point for the internal saveSoundDetection.
     */
    fun save() = saveSoundDetection()

    /**
     * 保存当前声音检测配置，与设备交互用的是整个通道对象配置
     */
    internal fun saveSoundDetection() {
        val dataBean = repository.channel
        if (dataBean != null) {
            Log.d(
                "LanraRaViewModel", "saveLanraRa : data change,save data"
            )
            // Absent lists become empty, so an empty list and an absent list are stored and sent the
            // same way: as [], which clears the type on the device (an absent list leaves it as is).
            dataBean.soundDetectionType?.let {
            
                if (it.aiType == null) {
                    it.aiType = ArrayList()
                }
            
                if (it.normalType == null) {
                    it.normalType = ArrayList()
                }
            }

            // Writes the edited channel into the device data under this channel's key before
            // sending. deviceData must already be loaded, as !! throws otherwise.
            repository.deviceData!!.channelInfo[repository.channelKey] = dataBean

            if (repository.channel == null) {
                _errorEvent.value =
                    Event(
                        Resource.Error(IllegalStateException("Sound DetectionData data is null"))
                    )
                return
            }

            // Signals loading before the request starts. Both the result handler and the error
            // handler are given _loadState and _errorEvent.
            _loadState.value = Event(true)

            // 初始化设置请求单例
            DataApiManager.apiManager
            val did = repository.deviceId
            val data = repository.deviceData!!
            // The body carries the whole device data with every channel in it, not only this
            // channel's settings.
            val request = createDeviceParamRequest(
                "/API/AlertDetection/LanraRa/Set",
                DeviceParamRequestBody(data = data)
            )

            // The request runs on the IO scheduler and results are observed on the main thread,
            // where LiveData.value may be set. The response is parsed by EmptyDataParser and then
            // mapped by ResultMapper before reaching the handlers.
            DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(EmptyDataParser)
                .map(ResultMapper)
                .subscribe(
                    { EmptyResultHandler(_loadState, _errorEvent)(it as Resource<EmptyData>) },
                    EmptyErrorHandler(_loadState, _errorEvent)
                )

        } else {
            com.tencent.mars.xlog.Log.e(
                "LanraRaViewModel",
                "get data is null"
            )
        }
    }
}
