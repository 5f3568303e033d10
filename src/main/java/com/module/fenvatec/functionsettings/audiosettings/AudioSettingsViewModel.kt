/*
 * Holds the audio settings repository for the screen, disposes its running load and save jobs when
 * cleared, and sends settings to the device. saveSettings returns nothing. It posts its loading
 * toggle and results through repository fields, so callers learn the outcome only by observing the
 * repository.
 */
package com.module.fenvatec.functionsettings.audiosettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.connection.DataApiManager
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.tencent.mars.xlog.Log
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import app.cytenia.AudioSettingsErrorHandler
import app.cytenia.AudioSettingsResultHandler
import app.cytenia.AudioSettingsRepository
import app.cytenia.EmptyDataResponseParser
import app.cytenia.ResponseToDataMapper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.json.JsonUtils
import app.result2.Resource

class AudioSettingsViewModel(
    val repository: AudioSettingsRepository,
) : ViewModel() {

    val TAG = "AudioSettingsViewModel"


    val listLiveData: MutableLiveData<List<MultiItemEntity>> = MutableLiveData()
    val liveData: LiveData<List<MultiItemEntity>> = listLiveData

    val items = ArrayList<MultiItemEntity>()

    /**
     * Both jobs are optional and are checked for disposal first, so clearing works whether a
     * request never started, has finished or is still running.
     */
    override fun onCleared() {
        super.onCleared()
        repository.loadJob?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        repository.saveJob?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }


    fun save() = saveSettings()

    //保存数据

    fun saveSettings() {
        // Nothing is sent while pendingSettings is null. If currentSettings is null, an error
        // Resource is posted to saveResult and no request starts.
        val pending = repository.pendingSettings
        if (pending != null) {
            Log.d(TAG, "saveAudioSettings : data change,save data")
            val currentPending = repository.currentSettings
            if (currentPending == null) {
                repository.saveResult.value =
                    Event(Resource.Error(IllegalStateException("AudioSettings data is null")))
                return
            }

            repository.toggleResult.value = Event(true)
            val replay = createDeviceParamRequest(
                "/API/FunctionSetting/AudioSettings/Set",
                DeviceParamRequestBody(data = currentPending)
            )
            // The request runs on the io scheduler. observeOn puts both map steps and the handlers
            // on the main thread, and the Disposable goes to saveJob so that onCleared can dispose
            // it.
            val job = DataApiManager.apiManager.deviceService.setDeviceParam(repository.query, JsonUtils.toJson(replay))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(EmptyDataResponseParser)
                .map(ResponseToDataMapper)
                .subscribe(AudioSettingsResultHandler(repository), AudioSettingsErrorHandler(repository))
            repository.saveJob = job
        }
    }
}
