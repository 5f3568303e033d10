/*
 * Holds the page's repository and turns list edits and save taps into repository changes.
 * onItemChanged copies a switch or buzzer edit into exceptionInfo, then sets loadingState to
 * whether the edited data differs from the last loaded data. saveExceptionData serialises
 * exceptionData, sends it to the Set endpoint and routes the result to the save handlers.
 * onCleared disposes both stored subscriptions, including the load the fragment started.
 */
package com.module.fenvatec.general.exception

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.createDeviceParamRequest
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.fenvatec.R
import app.connection.DataApiManager
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import app.norverio.EmptyDataParser
import app.norverio.EmptyResponseMapper
import app.norverio.ExceptionSaveHandler
import app.norverio.ExceptionRepository
import app.norverio.SaveErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import app.list.items.ItemBase
import app.list.items.NextItem
import app.list.items.SwitchItem
import app.json.JsonUtils
import util.ResourceUtils

class ExceptionViewModel(
    val repository: ExceptionRepository
) : ViewModel() {
    /**
     * Mutable source behind items, which the fragment observes.
     */
    val itemsLiveData = MutableLiveData<Event<List<MultiItemEntity>>>()
    val items: LiveData<Event<List<MultiItemEntity>>> = itemsLiveData

    val cachedItems = mutableListOf<MultiItemEntity>()
    /**
     * Text removed from the buzzer label before it is parsed; a label made of digits followed by
     * this text parses to those digits.
     */
    var disabledText = ""

    /**
     * Disposing both subscriptions stops a pending load or save from calling its handlers after
     * the view model is gone.
     */
    override fun onCleared() {
        super.onCleared()
        repository.requestDisposable?.apply {
            if (!isDisposed) dispose()
        }
        repository.rangeRequestDisposable?.apply {
            if (!isDisposed) dispose()
        }
    }

    /** The same as [saveExceptionData]. */
    fun saveSettings() = saveExceptionData()

    /** The same as [saveExceptionData]. */
    fun save() = saveExceptionData()

    fun saveExceptionData() {
            repository.apply {
                // Without a completed load there is nothing to compare or save, so the call
                // returns without any message.
                if (lastExceptionData == null) {
                    return
                }
                // Posts an Event that the fragment shows through ShowErrorAction.
                if (exceptionData == null) {
                    mutableErrorMessage.value = Event("TimeSettings data is null")
                    return
                }
                mutableSwitchResult.value = Event(true)
                // The save subscription is kept in rangeRequestDisposable; disposing the previous
                // one means only the latest save reaches ExceptionSaveHandler or SaveErrorHandler.
                rangeRequestDisposable?.apply {
                    if (!isDisposed) dispose()
                }
                // Touches the shared instance so it is created
                DataApiManager.apiManager
                val nc = createDeviceParamRequest(
                    "/API/AlarmManagement/Exception/Set",
                    DeviceParamRequestBody(data = exceptionData!!)
                )
                // The request runs on the io scheduler; results are observed on the main thread,
                // so the handlers can set LiveData values directly.
                JsonUtils.toJson(nc).let { json ->
                    DataApiManager.apiManager.deviceService.setDeviceParam(deviceSerial, json)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(EmptyDataParser)
                        .map(EmptyResponseMapper)
                        .subscribe(ExceptionSaveHandler(repository),SaveErrorHandler(repository)).apply {
                            rangeRequestDisposable = this as LambdaObserver<*>
                        }
                }
            }
    }


    /**
     * Only switch items 4 and 6 and next item 5 change exceptionInfo; any other item still
     * triggers the loadingState recomputation at the end.
     */
    fun onItemChanged(item: ItemBase<*>) {
        repository.apply {
            if (exceptionInfo == null) {
                return
            }
            exceptionInfo?.let {
                if (item is SwitchItem) {
                    when (item.id) {
                        4 -> it.switch = item.value.value == true
                        6 -> it.mobileNotification =
                            item.value.value == true

                        else -> {}
                    }
                } else if (item is NextItem) {
                    when (item.id) {
                        5 -> {
                            val value = item.subLabelForEnd
                            // A label equal to the disable string gives 0; any other label must be
                            // digits once disabledText is removed, or toInt throws
                            // NumberFormatException.
                            val buzzer = if (value == ResourceUtils.getString(
                                    R.string.remote_setting_exception_disable,null))
                                0 else value.replace(disabledText, "").toInt()
                            it.buzzer = buzzer
                        }

                        else -> {}
                    }
                }
            }
            // True only when both snapshots exist and differ by equals; the fragment feeds this to
            // ButtonStateUpdater.
            mutableLoadingState.value = lastExceptionData != null &&
                    exceptionData != null && lastExceptionData != exceptionData
        }
    }
}
