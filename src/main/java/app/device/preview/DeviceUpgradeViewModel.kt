/*
 * Loads and triggers a device upgrade through accountStore and posts Resource results to two
 * LiveData. Each method first disposes its own previous subscription, so only the latest call of
 * each kind updates its LiveData. fetchDeviceUpgrade posts Loading and subscribes to the store's
 * observable as returned. fetchDeviceUpgradeSet posts no Loading and adds observeOn(mainThread).
 * The threads on which fetchDeviceUpgrade's callbacks run therefore depend on what
 * getDeviceUpgrade returns.
 */
package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.CoreManager
import app.result2.Resource
import io.reactivex.rxjava3.core.Observable
import app.request.AppUtils
import com.module.core.bean.param.DeviceUpgrade
import com.module.core.bean.param.DeviceUpgradeSet
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class DeviceUpgradeViewModel {
    var fetchDisposable: LambdaObserver<Resource<DeviceUpgrade>>? = null
    var setDisposable: LambdaObserver<Resource<DeviceUpgradeSet>>? = null
    val upgradeLiveData = MutableLiveData<Resource<DeviceUpgrade>>()
    val upgradeSetLiveData = MutableLiveData<Resource<DeviceUpgradeSet>>()

    fun fetchDeviceUpgrade(did: String) {
        // The previous fetchDisposable goes to DisposableHelper.dispose before Loading is posted.
        fetchDisposable?.let { DisposableHelper.dispose(it) }
        upgradeLiveData.value = Resource.Loading
        // The !! throws if CoreManager.instance is null. The cast is unchecked, so an element of
        // another type would only surface as a ClassCastException inside the observer.
        @Suppress("UNCHECKED_CAST")
        val observable = CoreManager.instance!!.accountStore.getDeviceUpgrade(did) as Observable<Resource<DeviceUpgrade>>
        val disposable = LambdaObserver<Resource<DeviceUpgrade>>(
            { resource: Resource<DeviceUpgrade> ->
                if (AppUtils.hasValue(resource)) {
                    val deviceUpgrade = (resource as Resource.Success<DeviceUpgrade>).data
                }
                // Every resource is posted as it arrives, including non-Success ones.
                upgradeLiveData.value = resource
            },
            { throwable: Throwable ->
                upgradeLiveData.value = Resource.Error(Exception(throwable.message))
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(disposable)
        this.fetchDisposable = disposable
    }

    /**
     * No Loading is posted, so upgradeSetLiveData keeps its previous value until this call's
     * result or error arrives.
     */
    fun fetchDeviceUpgradeSet(did: String) {
        setDisposable?.let { DisposableHelper.dispose(it) }
        @Suppress("UNCHECKED_CAST")
        val observable = (CoreManager.instance!!.accountStore.setDeviceUpgrade(did) as Observable<Resource<DeviceUpgradeSet>>).observeOn(AndroidSchedulers.mainThread())
        val disposable = LambdaObserver<Resource<DeviceUpgradeSet>>(
            { resource: Resource<DeviceUpgradeSet> ->
                upgradeSetLiveData.value = resource
            },
            { throwable: Throwable ->
                upgradeSetLiveData.value = Resource.Error(Exception(throwable.message))
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        observable.subscribe(disposable)
        // Kept so the next call can pass it to DisposableHelper.dispose first.
        this.setDisposable = disposable
    }
}
