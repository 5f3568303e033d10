/*
 * Saves edited prompt volume settings to the device and holds the list the fragment displays.
 * savePromptVolume sends volumeData to the device's Set endpoint and reports progress and results
 * through the shared state's LiveData events. onCleared disposes both subscriptions kept in that
 * state, the load and the save.
 */
package com.module.fenvatec.functionsettings.promptvolume

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import com.module.core.bean.param.BaseDeviceParamRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import com.tencent.mars.xlog.Log
import app.connection.DataApiManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import io.reactivex.rxjava3.internal.functions.Functions
import app.json.JsonUtils
import app.prompt.DeviceResponseConverter
import app.prompt.EmptyDataParser
import app.prompt.PromptVolumeSaveResultHandler
import app.prompt.PromptVolumeState
import app.prompt.SaveErrorHandler
import app.result2.Resource
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.schedulers.Schedulers

class PromptVolumeViewModel(val repository: PromptVolumeState) :
	ViewModel() {

	private val listLiveData = MutableLiveData<List<MultiItemEntity>>()
	/**
	 * Exposes the same mutable instance, not a read-only view.
	 */
	val liveData = listLiveData
	val items = mutableListOf<MultiItemEntity>()
	private val TAG = "PromptVolumeViewModel"

	override fun onCleared() {
		super.onCleared()
		// Each subscription is disposed only if it exists and is still active.
		with(repository) {
			saveRequest?.apply {
				if (!isDisposed) {
					this.dispose()
				}
			}
			resetRequest?.apply {
				if (!isDisposed)
					this.dispose()
			}
		}
	}

	fun savePromptVolume() {
		repository.run {
			// Nothing happens while defaultVolumeData is null, i.e. before a load has stored it.
			if (defaultVolumeData != null) {
				Log.d(TAG, "savePromptVolume : data change,save data")
				if (volumeData == null) {
					// With a baseline but no edited data, an error event is sent in place of a
					// request.
					saveLiveData.value = Event(Resource.Error(IllegalStateException("PromptVolume data is null")))
				} else {
					flagLiveData.value = Event(true)
					val request: BaseDeviceParamRequest<*> = createDeviceParamRequest(
						"/API/FunctionSetting/PromptVolumeSettings/Set", DeviceParamRequestBody(
							data = volumeData!!
						)
					)
					// The request runs on the io scheduler, and results arrive on the main thread,
					// where the handlers can set LiveData values directly.
					val saveSource = ObservableMap(
						ObservableMap(
							DataApiManager.apiManager.deviceService
								.setDeviceParam(lastMessage, JsonUtils.toJson(request))
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread()),
							EmptyDataParser
						),
						DeviceResponseConverter
					)
					val observer = LambdaObserver(
						PromptVolumeSaveResultHandler(
							this
						),
						SaveErrorHandler(this),
						Functions.EMPTY_ACTION,
						Functions.emptyConsumer()
					)
					saveSource.subscribe(observer)
					// The save subscription is kept in resetRequest so that onCleared can dispose
					// it.
					resetRequest = observer


				}
			}
		}
	}

	/**
	 * This alias runs the same save path.
	 */
	fun save() = savePromptVolume()
}
