/*
 * Fetches the channels for channelKey from DeviceRepository and keeps those that pass
 * SharedHelpers.isListed in channelsById, keyed by their integer channel id. It then signals
 * loadedLiveData on the main thread. title, upgradeInfo and items are plain public state that
 * BaseUpgradeStateFragment reads and fills after that signal. The subscriber is held so onCleared
 * can dispose it when the view model is cleared.
 */
package com.module.basicfunction.upgradestate

import androidx.camera.camera2.internal.ErrorTexts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.device.db.Channel
import app.device.DeviceRepository
import app.device.state2.DeviceState
import app.devicesettings.ui.FirmwareUpgradeProgress
import app.event.ValueHolder
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import com.bumptech.glide.manager.SharedHelpers
import com.tencent.mars.xlog.Log
import ext.toIntValue

open class BaseUpgradeStateViewModel: ViewModel() {
    var channelKey = ""
    var title = ""
    var upgradeInfo: DeviceState? = null
    val items = ArrayList<FirmwareUpgradeProgress>()
    val channelsById = HashMap<Int, Channel>()
    var channelsLoaded = false
    val loadedLiveData = MutableLiveData<ValueHolder<Boolean>>()
    val updateLiveData = MutableLiveData<ValueHolder<Boolean>>()
    private var disposable: ConsumerSingleObserver<List<Channel>>? = null

    final override fun onCleared() {
        super.onCleared()
        disposable?.let { DisposableHelper.dispose(it) }
    }

    fun loadChannels() {
        // Cleared before the request is made, so the map stays empty until the result arrives.
        channelsById.clear()

        val observer = ConsumerSingleObserver<List<Channel>>({ channels ->
            Log.e("BaseUpgradeStateViewModel", "getChannels size: ${channels.size}")
            channels.forEach {
                if (SharedHelpers.isListed(it)) {
                    // Channels that share an integer id overwrite each other, and the last one in
                    // the list wins.
                    channelsById[it.chnId.toIntValue()] = it
                }
            }

            // The loaded event fires once per view model, also for an empty list. Later
            // emissions only refill channelsById.
            if (!channelsLoaded) {
                channelsLoaded = true
                loadedLiveData.value = ValueHolder(true)
            }
        }, {
            // Errors are only logged and loadedLiveData is not set, so the fragment never builds
            // its rows.
            Log.e("BaseUpgradeStateViewModel", ErrorTexts.withMessage(it, StringBuilder("getChannels error: ")))
        })

        (DeviceRepository.getDeviceChannels(channelKey) as Single<List<Channel>>)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // Kept so that onCleared can pass it to DisposableHelper.dispose.
        disposable = observer
    }
}
