package com.module.fenvatec.functionsettings.promptvolume

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import com.module.core.bean.param.BaseDeviceParamRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import entity.BaseEntity
import functions.FunctionDefaults
import app.json.JsonUtils
import app.prompt.DeviceResponseConverter
import app.prompt.EmptyDataParser
import app.prompt.PromptVolumeSaveResultHandler
import app.prompt.PromptVolumeState
import app.prompt.SaveErrorHandler
import app.result2.Resource
import rxsingle.MappedSingle
import rxutils.RxUtils
import schedulers.MainThreadSchedulers
import app.singleton.SingletonHolder
import subscription.CallbackObserver
import threading.SchedulerHolder

class PromptVolumeViewModel(val repository: PromptVolumeState) :
	ViewModel() {

	private val listLiveData = MutableLiveData<List<BaseEntity>>()
	val liveData = listLiveData
	val items = mutableListOf<BaseEntity>()
	private val TAG = "PromptVolumeViewModel"

	/**
	 * Disposes load and save subscriptions still running, so their handlers never fire after the
	 * view model is gone.
	 */
	override fun onCleared() {
		super.onCleared()
		with(repository) {
			saveRequest?.apply {
				if (!isDisposed) {
					RxUtils.dispose(this)
				}
			}
			resetRequest?.apply {
				if (!isDisposed)
					RxUtils.dispose(this)
			}
		}
	}

	fun savePromptVolume() {
		repository.run {
			// Without loaded defaults there is nothing to compare or save, so the call does
			// nothing.
			if (defaultVolumeData != null) {
				Log.d(TAG, "savePromptVolume : data change,save data")
				if (volumeData == null) {
					// A missing volume is reported through saveLiveData; no request is sent.
					saveLiveData.value = Event(Resource.Error(IllegalStateException("PromptVolume data is null")))
				} else {
					flagLiveData.value = Event(true)
					// touches the shared instance so it is created before the request
					SingletonHolder.instance
					val request: BaseDeviceParamRequest = createDeviceParamRequest(
						"/API/FunctionSetting/PromptVolumeSettings/Set", DeviceParamRequestBody(
							data = volumeData!!
						)
					)
					val saveSource = MappedSingle(
						MappedSingle(
							DataApiManager.instance.service()
								.post(lastMessage, JsonUtils.toRequestBody(request))
								.subscribeOn(SchedulerHolder.io)
								.observeOn(MainThreadSchedulers.mainThread()),
							EmptyDataParser
						),
						DeviceResponseConverter
					)
					val observer = CallbackObserver(
						PromptVolumeSaveResultHandler(
							this
						),
						SaveErrorHandler(this),
						FunctionDefaults.emptyAction,
						FunctionDefaults.emptyConsumer
					)
					saveSource.subscribe(observer)
					// Stored in resetRequest so onCleared can dispose a save still in flight.
					resetRequest = observer


				}
			}
		}
	}

}
