/*
 * Turns the repository's sub page ranges and current values into list rows and sends a switch
 * change back to the device. buildPageItems, also reached through reload, rebuilds the rows from
 * subPageRange and subPages and publishes them through pages. onItemToggled, also reached through
 * updateItem, sends a Set request only when a row's switch differs from the stored value. Before
 * that request starts it cancels any request in repository.repository, and it stores the new one
 * there; onCleared disposes that same request.
 */
package com.module.fenvatec.subpage

import app.connection.DataApiManager

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import com.module.fenvatec.bean.ChannelSubPageRequestData
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.bean.Event
import io.reactivex.rxjava3.internal.functions.Functions
import app.list.items.ItemBase
import app.list.items.NextItem
import app.json.JsonUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.fenvatec.RemoteSettingHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import belrerix.LoadingFailedHandler
import recording.EmptyDataParser
import recording.EmptyResponseMapper
import belrerix.LoadingFinishedHandler
import belrerix.SubPageViewModel as SubPageRepository
import io.reactivex.rxjava3.internal.observers.LambdaObserver

class SubPageViewModel(
    val repository: SubPageRepository
) : ViewModel() {
    private val pagesLiveData: MutableLiveData<List<MultiItemEntity>> = MutableLiveData()
    val pages: LiveData<List<MultiItemEntity>> get() = pagesLiveData
    /**
     * Reused across builds; pages receives this same instance each time, not a copy.
     */
    private val pageItems: ArrayList<MultiItemEntity> = ArrayList()

    /**
     * Cancels the request still held by the shared repository when this view model is cleared,
     * even one started by the fragment's loadPageRanges.
     */
    override fun onCleared() {
        super.onCleared()
        val disposable = repository.repository
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
    }

    fun buildPageItems() {
        pageItems.clear()
        val list = ArrayList<MultiItemEntity>()
        val ranges = repository.subPageRange
        val subPages = repository.subPages
        // With no range loaded, an empty list is published.
        if (ranges != null) {
            // One row per first-level menu, in menu order. Page codes map to fixed numbers, two
            // codes share 8 and unknown codes get -1. The title comes from RemoteSettingHelper.
            ranges.firstMenus?.forEach { first ->
                val item = NextItem(
                    when (first.pageCode) {
                        "page_motion_detection" -> 8
                        "page_pedestrian_vehicle_detection" -> 37
                        "page_disk_error" -> 38
                        "page_video_loss" -> 39
                        "page_intrusion" -> 41
                        "page_region_entrance" -> 42
                        "page_region_exiting" -> 43
                        "page_low_battery" -> 44
                        "page_sound_detection" -> 9
                        "page_line_crossing_detection" -> 36
                        "page_package_detection" -> 24
                        "page_motion_detection_switch" -> 8
                        else -> -1
                    },
                    RemoteSettingHelper.getPageTitle(first.pageCode, first.titleName),
                    5,
                    subLabelForBottom = first.pageCode
                )
                // A row with no matching entry keeps the switch and next settings NextItem starts
                // with. On a match the switch shows the stored enable value and the next arrow
                // shows only when enabled; INVISIBLE keeps its space. For example, enable false
                // gives a visible switch holding false and a hidden arrow. If several entries
                // match, the last one wins.
                if (subPages != null) {
                    for (data in subPages) {
                        if (first.pageCode == data.pageCode) {
                            item.visibilitySwitch = View.VISIBLE
                            item.liveData.value = data.enable
                            item.visibilityNext =
                                if (data.enable) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
                list.add(item)
            }
        }
        pageItems.addAll(list)
        // Set through value, so buildPageItems must run on the main thread.
        pagesLiveData.value =  pageItems
    }

    /** Rebuilds the list after the pages or their ranges were loaded again. */
    fun reload() = buildPageItems()

    /** A switch of the list was toggled. */
    fun updateItem(item: ItemBase<*>) = onItemToggled(item)

    fun onItemToggled(item: ItemBase<*>) {
        // Nothing is sent before subPages has loaded.
        val pages = repository.subPages ?: return
        if (item is NextItem) {
            // Only the last entry whose pageCode equals the row's subLabelForBottom decides, and
            // with no match changed stays false. For example, stored enable true and switch now
            // false gives changed true.
            var changed = false
            for (data in pages) {
                if (data.pageCode == item.subLabelForBottom) {
                    changed = data.enable != item.liveData.value
                }
            }
            if (changed) {
                // A null switch value sends nothing.
                item.liveData.value?.let { enable ->
                    repository.flagLiveData.value = Event(true)
                    val pageCode = item.subLabelForBottom
                    val disposable = repository.repository
                    if (disposable != null && !disposable.isDisposed()) {
                        disposable.dispose()
                    }
                    val channels = repository.history
                    // Always uses the channel Set endpoint. With no channels the body is
                    // EmptyData, otherwise the channels, the page code and the new enable value.
                    val setData = if (channels.isEmpty()) EmptyData()
                        else ChannelSubPageRequestData(channels, pageCode, enable)
                    val request = createDeviceParamRequest(
                        "/API/Settings/ChannelSettingsSubPage/Set",
                        DeviceParamRequestBody(data = setData)
                    )
                    val source = DataApiManager.apiManager.deviceService.setDeviceParam(repository.keyword, JsonUtils.toJson(request))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    val stream = ObservableMap(
                        ObservableMap(source, EmptyDataParser),
                        EmptyResponseMapper
                    )
                    // LoadingFinishedHandler receives the mapped response and LoadingFailedHandler
                    // any error; both are given the repository.
                    val observer = LambdaObserver(
                        LoadingFinishedHandler(repository),
                        LoadingFailedHandler(repository),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
                    stream.subscribe(observer)
                    // Stored so the next load, toggle or onCleared can cancel it.
                    repository.repository = observer
                }
            }
        }
    }
}
