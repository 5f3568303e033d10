package com.module.fenvatec.functionsettings.powermanagement

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import app.common.StringUtils
import app.connection.DataApiManager
import app.fenvatec.powermanage.PowerModeState
import app.fenvatec.powermanage.powerMode
import app.fenvatec.powermanage.SaveChannelObserver
import app.fenvatec.powermanage.ShowErrorCallback
import app.json.JsonUtils
import app.list.items.RecyclerRoundItem
import app.result2.Resource
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.R
import com.module.fenvatec.bean.PowerManageChannelData.PowerManageData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import util.ResourceUtils

/**
 * Power management screen: loads into [repository] (shared with the activity), lists the power
 * modes to pick from, and saves the edited channel data.
 */
class PowerManageViewModel(val repository: PowerModeState) : ViewModel() {

    /** Storage of the device in the unit the device reports. */
    data class PowerSize(val totalSize: Float, val freeSize: Float)

    val powerState: PowerModeState get() = repository
    val state: PowerModeState get() = repository

    val loadEvent = MutableLiveData<Event<Boolean>>()
    val loadState: LiveData<Event<Boolean>> = loadEvent
    val errorEvent = MutableLiveData<Event<Resource<String>>>()
    /** A load error shows the failure view. */
    val loadStateView: LiveData<Event<Resource<String>>> = errorEvent
    val dataEvent = MutableLiveData<Event<Resource<PowerManageData>>>()
    val powerData: LiveData<Event<Resource<PowerManageData>>> = dataEvent
    private val saveEvent = MutableLiveData<Event<Resource<EmptyData>>>()
    val saveResult: LiveData<Event<Resource<EmptyData>>> = saveEvent
    /** Posted with the row position after a value was picked from a menu. */
    private val optionEvent = MutableLiveData<Event<Int>>()
    val clipLengthOptions: LiveData<Event<Int>> = optionEvent
    private val itemsData = MutableLiveData<List<MultiItemEntity>>()
    val items: LiveData<List<MultiItemEntity>> = itemsData
    val powerSize = MutableLiveData<PowerSize>()

    /** Menu labels of the clip lengths and alarm intervals the device offers, e.g. "10S". */
    val clipDurationOptions: List<String>
        get() = repository.recordingDelay?.let { range -> range.items.map { "$it${StringUtils.formatUnit(range.unitName)}" } }.orEmpty()
    val alarmIntervalOptions: List<String>
        get() = repository.alarmIntervalTime?.let { range -> range.items.map { "$it${StringUtils.formatUnit(range.unitName)}" } }.orEmpty()

    /** A loaded result: a success becomes the data being edited. */
    fun updateClipValue(result: Resource<PowerManageData>) {
        if (result is Resource.Success) {
            updateData(result.data)
        }
    }

    fun updateData(data: PowerManageData) {
        repository.currentData = data
        powerSize.value = PowerSize(data.totalSize.toFloat(), data.freeSize.toFloat())
        updateClipLengthValue()
    }

    /** Rebuilds the power mode rows from the data being edited; only the custom mode is editable. */
    fun updateClipLengthValue() {
        val data = repository.currentData ?: return
        val modes = repository.rangeData?.channelInfo?.items?.get(repository.channelKey)?.items?.powerMode?.items.orEmpty()
        itemsData.value = modes.mapIndexed { index, mode ->
            RecyclerRoundItem(index, modeLabel(mode), "", mode == data.powerMode, mode == "Customize")
        }
    }

    /** The shown name of a power mode; an unknown mode as it is. */
    private fun modeLabel(mode: String): String = when (mode) {
        "PowerSaving" -> ResourceUtils.getString(R.string.remote_setting_powermanage_battery, null)
        "Normal" -> ResourceUtils.getString(R.string.remote_setting_powermanage_optimal, null)
        "Customize" -> ResourceUtils.getString(R.string.remote_setting_powermanage_customize, null)
        else -> mode
    }

    /** The newly selected mode row becomes the edited power mode. */
    fun onItemSelected(item: RecyclerRoundItem) {
        val data = repository.currentData ?: return
        data.powerMode = powerMode(item.label)
        repository.updateDirty()
    }

    /** Takes option [index] of the menu opened on row [position] (1 clip length, 2 alarm interval). */
    fun selectOption(position: Int, index: Int) {
        val data = repository.currentData ?: return
        when (position) {
            1 -> repository.recordingDelay?.items?.getOrNull(index)?.let { data.recordingDelay = it }
            2 -> repository.alarmIntervalTime?.items?.getOrNull(index)?.let { data.alarmIntervalTime = it }
            else -> return
        }
        repository.updateDirty()
        optionEvent.value = Event(position)
    }

    /** Sends the edited channel data when it differs from the saved copy. */
    fun saveSettings() {
        val current = repository.currentData
        val saved = repository.editedData
        val channelData = repository.channelData
        if (current == null || saved == null || current == saved || channelData == null) return
        loadEvent.value = Event(true)
        val request = createDeviceParamRequest(
            "/API/FunctionSetting/PowerManagement/Set",
            DeviceParamRequestBody(data = channelData)
        )
        DataApiManager.apiManager.deviceService.setDeviceParam(repository.selectedChannel, JsonUtils.toJson(request))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { JsonUtils.fromJson(it, EmptyData::class.java) }
            .map<Resource<EmptyData>> { Resource.Success(it) }
            .subscribe(SaveChannelObserver(loadEvent, repository, saveEvent), ShowErrorCallback(loadEvent, saveEvent))
    }

    fun save() = saveSettings()

    /** After a successful save the edited data becomes the saved copy, and the size ring shows again (the save hid its frame). */
    fun backupData() {
        repository.editedData = Gson().fromJson(Gson().toJson(repository.currentData), PowerManageData::class.java)
        repository.updateDirty()
        powerSize.value?.let { powerSize.value = it }
    }

    override fun onCleared() {
        super.onCleared()
        repository.requestDisposable?.dispose()
    }
}
