package app.device.preview

import androidx.lifecycle.MutableLiveData
import app.connection.CoreManager
import app.result2.Resource
import app.request.AppUtils
import com.module.core.bean.param.DeviceUpgrade
import com.module.core.bean.param.DeviceUpgradeSet

class DeviceUpgradeViewModel {
    var fetchDisposable: ch.j_2<Resource<DeviceUpgrade>>? = null
    var setDisposable: ch.j_2<Resource<DeviceUpgradeSet>>? = null
    val upgradeLiveData = MutableLiveData<Resource<DeviceUpgrade>>()
    val upgradeSetLiveData = MutableLiveData<Resource<DeviceUpgradeSet>>()

    fun fetchDeviceUpgrade(did: String) {
        // The previous fetchDisposable goes to zg.b.k before Loading is posted.
        fetchDisposable?.let { zg.b.k(it) }
        upgradeLiveData.value = Resource.Loading
        val observable = CoreManager.instance!!.accountStore.getDeviceUpgrade(did)
        val disposable = ch.j_2<Resource<DeviceUpgrade>>(
            { resource: Resource<DeviceUpgrade> ->
                if (AppUtils.hasValue(resource)) {
                    val deviceUpgrade = (resource as Resource.Success<DeviceUpgrade>).data
                }
                // Every resource is posted unchanged, success or failure.
                upgradeLiveData.value = resource
            },
            { throwable: Throwable ->
                upgradeLiveData.value = Resource.Error(Exception(throwable.message))
            },
            ah.a_2.c,
            ah.a_2.d
        )
        observable.c(disposable)
        this.fetchDisposable = disposable
    }

    /**
     * Unlike fetchDeviceUpgrade, no Loading is posted before the request.
     */
    fun fetchDeviceUpgradeSet(did: String) {
        setDisposable?.let { zg.b.k(it) }
        val observable = CoreManager.instance!!.accountStore.setDeviceUpgrade(did).k(vg.a_2.a())
        val disposable = ch.j_2<Resource<DeviceUpgradeSet>>(
            { resource: Resource<DeviceUpgradeSet> ->
                upgradeSetLiveData.value = resource
            },
            { throwable: Throwable ->
                upgradeSetLiveData.value = Resource.Error(Exception(throwable.message))
            },
            ah.a_2.c,
            ah.a_2.d
        )
        observable.c(disposable)
        // Kept so the next call can pass it to zg.b.k first.
        this.setDisposable = disposable
    }
}
