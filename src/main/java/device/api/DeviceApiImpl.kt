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
import network.RequestTask
import kotlinx.coroutines.flow.Flow

/**
 * Each call wraps its arguments in a request body, serialises it to JSON and posts it to the path.
 * Flow methods go through requestFlow.
 */
class DeviceApiImpl : DeviceRepository {
    override fun uploadDevices(body: ArrayList<String>): RequestTask {
        return AppUtils.sendRequest("/usr/dev_sort", SortDevicesRequestBody(body).toJson())
    }

    override fun observeDeviceStatus(json: String): Flow<String> {
        return AppUtils.requestFlow("/usr/add_dev", AddDeviceRequestBody(json).toJson())
    }

    override fun observeDeviceInfo(json: String): Flow<String> {
        // Uses the same path and body as deleteDevice, but returns the response as a flow.
        return AppUtils.requestFlow("/usr/del_dev", DelDeviceRequestBody(json).toJson())
    }

    override fun deleteDevice(json: String): RequestTask {
        return AppUtils.postRequest("/usr/del_dev", body = DelDeviceRequestBody(json).toJson())
    }

    override fun fetchDevice(json: String): RequestTask {
        return AppUtils.postRequest("/usr/add_dev", body = AddDeviceRequestBody(json).toJson())
    }

    override fun observeRecords(json: String, detail: String): Flow<String> {
        // The second body field is always sent empty.
        return AppUtils.requestFlow("/usr/add_dev_v2", AddDeviceV2RequestBody(json, "", detail).toJson())
    }

    override fun removeDevice(did: String): RequestTask {
        // Goes to /dev/normal for device did, with the reboot path nested inside and empty data.
        return AppUtils.postRequest("/dev/normal", body = createDeviceParamRequest("/API/Device/RebootDevice/Set", DeviceParamRequestBody(data = EmptyData())).toJson(), device = did)
    }

    override fun observeSettings(nchDids: List<HashMap<String, List<Int>>>): Flow<String> {
        return AppUtils.requestFlow("/usr/nch_del_dev", DelNchDeviceRequestBody(nchDids).toJson())
    }

    override fun renameDevice(did: String, name: String): RequestTask {
        return AppUtils.postRequest("/usr/set_dev_name", body = RenameDeviceRequestBody(did, name).toJson())
    }

}
