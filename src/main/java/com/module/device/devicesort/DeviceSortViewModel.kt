package com.module.device.devicesort

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import app.device.db.Device
import app.device.DeviceRepository
import schedulers.MainSchedulers
import streams.UpstreamSubscription
import subscribers.CallbackSubscriber
import subscriptions.SubscriptionCanceller

class DeviceSortViewModel(application: Application) : AndroidViewModel(application) {
    private var job: UpstreamSubscription? = null

    private val mutableDevices = MutableLiveData<List<Device>>()
    val devices: LiveData<List<Device>> = mutableDevices

    private var disposable: CallbackSubscriber<List<Device>>? = null


    /**
     * Stops both the upstream subscription and the subscriber so the repository no longer pushes
     * lists once the screen is gone.
     */
    override fun onCleared() {
        super.onCleared()
        Log.i("DeviceSortViewModel", "onCleared")
        job?.cancel()
        disposable?.apply {
            if (!isDisposed) {
                SubscriptionCanceller.cancel(this)
            }
        }
    }

    init {
        job?.cancel()
        // 得到所有的设备
        val allDevices = DeviceRepository.getAllDevices()
            .observeOn(MainSchedulers.mainThread())
        val subscriber = CallbackSubscriber<List<Device>>(
            { mutableDevices.value = it },
            { },
            { },
            { subscription ->
                job = subscription
                // Unbounded demand, so every later emission of the device list keeps refreshing
                // the screen.
                subscription.request(Long.MAX_VALUE)
            })
        allDevices.subscribe(subscriber)
        disposable = subscriber


    }


}
