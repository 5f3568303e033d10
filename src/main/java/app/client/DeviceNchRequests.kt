/*
 * Wraps two device API calls: watchNchDevices passes the nested id map list to delNchDevices and
 * wraps the result in DelNchDeviceFlow, and setDeviceName sends a rename and maps the reply
 * through RenameDeviceParser.
 */
package app.client

import app.connection.DataApiManager
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

object DeviceNchRequests {

    fun watchNchDevices(nchDids: List<HashMap<String, List<Int>>>): DelNchDeviceFlow {
        val flow = DataApiManager.apiManager.deviceApi.delNchDevices(nchDids)
        return DelNchDeviceFlow(flow)
    }

    fun setDeviceName(did: String?, name: String): ObservableMap<*, *> {
        val single = DataApiManager.apiManager.deviceApi.renameDevice(did, name)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // The map is applied after observeOn, so parsing runs on the main thread.
        return ObservableMap(single, RenameDeviceParser)
    }

}
