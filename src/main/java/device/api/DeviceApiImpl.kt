/*
 * Implements DeviceRepository by wrapping each argument in a request bean, serializing it to JSON
 * and handing it with a fixed path to AppUtils, which returns an RxJava Observable or a coroutine
 * Flow. Some paths are shared: /usr/add_dev and /usr/del_dev each back one Flow method and one
 * Observable method with the same body.
 */
package device.api

import app.json.toJson
import app.request.AppUtils
import app.service.DeviceRepository
import com.module.core.bean.AddDeviceRequestBody
import com.module.core.bean.AddDeviceV2RequestBody
import com.module.core.bean.DelDeviceRequestBody
import com.module.core.bean.DelNchDeviceRequestBody
import com.module.core.bean.RenameDeviceRequestBody
import com.module.core.bean.SortDevicesRequestBody
import com.module.core.bean.param.DeviceParamRequestBody
import com.module.core.bean.param.EmptyData
import com.module.core.bean.param.createDeviceParamRequest
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow

class DeviceApiImpl : DeviceRepository {
    override fun uploadDevices(body: ArrayList<String>): Observable<Void> {
        return AppUtils.sendRequest("/usr/dev_sort", SortDevicesRequestBody(body).toJson())
    }

    override fun observeDeviceStatus(json: String): Flow<String> {
        return AppUtils.requestFlow("/usr/add_dev", AddDeviceRequestBody(json).toJson())
    }

    /**
     * Despite its name, this sends the same delete body to /usr/del_dev as deleteDevice, but as a
     * Flow.
     */
    override fun observeDeviceInfo(json: String): Flow<String> {
        return AppUtils.requestFlow("/usr/del_dev", DelDeviceRequestBody(json).toJson())
    }

    override fun deleteDevice(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/del_dev", 0, DelDeviceRequestBody(json).toJson(), null, 28)
    }

    override fun fetchDevice(json: String): Observable<String> {
        return AppUtils.postRequest("/usr/add_dev", 0, AddDeviceRequestBody(json).toJson(), null, 28)
    }

    override fun addDevice(json: String, detail: String): Flow<String> {
        return AppUtils.requestFlow("/usr/add_dev_v2", AddDeviceV2RequestBody(json, "", detail).toJson())
    }

    /**
     * Unlike the /usr calls, which pass null and 28, this passes the device id and 24, posting the
     * reboot path with empty data to /dev/normal.
     */
    override fun restartDevice(did: String): Observable<String> {
        return AppUtils.postRequest("/dev/normal", 0, createDeviceParamRequest("/API/Device/RebootDevice/Set", DeviceParamRequestBody(data = EmptyData())).toJson(), did, 24)
    }

    override fun delNchDevices(nchDids: List<HashMap<String, List<Int>>>): Flow<String> {
        return AppUtils.requestFlow("/usr/nch_del_dev", DelNchDeviceRequestBody(nchDids).toJson())
    }

    override fun renameDevice(did: String, name: String): Observable<String> {
        return AppUtils.postRequest("/usr/set_dev_name", 0, RenameDeviceRequestBody(did, name).toJson(), null, 28)
    }

}
