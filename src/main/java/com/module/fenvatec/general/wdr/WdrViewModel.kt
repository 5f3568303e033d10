/*
 * Holds WDR list state for the fragment and writes a user's edit back to the device.
 * applyItemChange copies a changed value into the repository's cached wdrData and sends a save
 * only when something changed. onCleared disposes both the load subscription and the save
 * subscription.
 */
package com.module.fenvatec.general.wdr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bean.Event
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.list.items.CheckItem
import app.list.items.ItemBase
import app.list.items.SwitchItem
import app.wdr.EmptyDataParser
import app.wdr.ResponseResultMapper
import app.wdr.WdrCompleteHandler
import app.wdr.WdrErrorStateHandler
import app.wdr.WdrRepository
import app.fenvatec.delete.RemoteSettingConfig
import app.connection.DataApiManager
import app.json.JsonUtils
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.createDeviceParamRequest
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

class WdrViewModel(val repository: WdrRepository) : ViewModel() {

    private val _items = MutableLiveData<List<MultiItemEntity>>()
    val items = _items
    val advanceItems = arrayListOf<MultiItemEntity>()
    val pleaseSelectItems = arrayListOf<MultiItemEntity>()

    override fun onCleared() {
        super.onCleared()
        repository.apply {
            // rangeDisposable is the load started by WdrFragment.requestWdrData, and setDisposable
            // is the save started in applyItemChange.
            rangeDisposable?.let { if (!it.isDisposed()) it.dispose() }
            setDisposable?.let { if (!it.isDisposed()) it.dispose() }
        }
    }

    /**
     * Does nothing until wdrData has been loaded. The channelInfo entry for
     * RemoteSettingConfig.channelTag decides what is edited. If that entry has enable, only the
     * item with id 1000 counts, and it is read as a SwitchItem. Otherwise, if the entry has mode,
     * the item is read as a CheckItem and its subLabel becomes the new mode. For example, with
     * enable true and the switch now false, enable becomes false and a save is sent; an unchanged
     * value or another id sends nothing.
     */
    fun applyItemChange(item: ItemBase<*>) {
        var hasNewValue: Boolean
        val data = repository.wdrData ?: return

        val wdrItem = data.channelInfo[RemoteSettingConfig.channelTag]
        hasNewValue = when {
            wdrItem?.enable != null -> {
                if (item.id != 1000) {
                    false
                } else {
                    if (wdrItem.enable == (item as SwitchItem).liveData.value) {
                        false
                    } else {
                        // A null switch value is stored as false.
                        wdrItem.enable = (item as SwitchItem).liveData.value ?: false
                        true
                    }
                }
            }

            wdrItem?.mode != null -> {
                if (wdrItem.mode == (item as CheckItem).subLabel) {
                    false
                } else {
                    wdrItem.mode = item.subLabel
                    true
                }
            }

            else -> {
                false
            }
        }

        if (hasNewValue) {
            if (repository.wdrData == null) {
                repository.errorEvent.value = Event("wdr data is null")
                return
            }
            repository.apply {
                loadingEvent.value = Event(true)
                // Disposing an unfinished save means only the latest edit's response reaches the
                // handlers.
                setDisposable?.let { if (!it.isDisposed()) it.dispose() }
                DataApiManager.apiManager
                // The body carries the whole cached wdrData, already updated in place, rather than
                // only the changed field.
                val request = createDeviceParamRequest(
                    "/API/General/WDR/Set",
                    DeviceParamRequestBody(
                        data = wdrData!!
                    )
                )
                // The call runs on the IO scheduler and delivers on the main thread. Its response
                // then passes through EmptyDataParser and ResponseResultMapper before reaching
                // WdrCompleteHandler, or WdrErrorStateHandler on error.
                val source = ObservableMap(
                    ObservableMap(
                        DataApiManager.apiManager.deviceService.setDeviceParam(did, JsonUtils.toJson(request))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                        EmptyDataParser
                    ),
                    ResponseResultMapper
                )
                val observer = LambdaObserver(
                    WdrCompleteHandler(this),
                    WdrErrorStateHandler(this),
                    Functions.EMPTY_ACTION,
                    Functions.emptyConsumer()
                )
                source.subscribe(observer)
                setDisposable = observer
            }
        }
    }

}
