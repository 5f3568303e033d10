/*
 * Loads every device from DeviceRepository and publishes the list through devices, for the sort
 * screen to observe. The subscription starts in init, so loading begins as soon as the ViewModel
 * exists. onCleared cancels the subscription when the owner is cleared.
 */
package com.module.device.devicesort

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mars.xlog.Log
import app.device.db.Device
import app.device.DeviceRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.reactivestreams.Subscription
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper

class DeviceSortViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Set in onSubscribe to the upstream Subscription. onCleared cancels it.
     */
    var job: Subscription? = null

    val mutableDevices = MutableLiveData<List<Device>>()
    val devices: LiveData<List<Device>> = mutableDevices

    /**
     * Kept so that onCleared can cancel the subscriber itself, in addition to job.
     */
    private var disposable: LambdaSubscriber<List<Device>>? = null


    /**
     * Both handles are cancelled, and the subscriber only if it is not already disposed. After
     * this, no further list reaches mutableDevices.
     */
    override fun onCleared() {
        super.onCleared()
        Log.i("DeviceSortViewModel", "onCleared")
        job?.cancel()
        disposable?.apply {
            if (!isDisposed) {
                SubscriptionHelper.cancel(this)
            }
        }
    }

    init {
        job?.cancel()
        // 得到所有的设备
        val allDevices = DeviceRepository.getAllDevices()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // The four arguments are onNext, onError, onComplete and onSubscribe. Errors and
        // completion do nothing, so devices just keeps the last list it received.
        val subscriber = LambdaSubscriber<List<Device>>(
            { mutableDevices.value = it },
            { },
            { },
            { subscription ->
                job = subscription
                // Requests an unbounded number of items, so every list the repository emits is
                // delivered.
                subscription.request(Long.MAX_VALUE)
            })
        allDevices.subscribe(subscriber)
        disposable = subscriber


    }


}
