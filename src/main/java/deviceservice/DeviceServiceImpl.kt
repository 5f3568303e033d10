package deviceservice

import app.request.AppUtils
import app.service.DeviceService
import io.reactivex.rxjava3.core.Observable

/**
 * Sends a device parameter request to the device did through the cloud connection.
 */
class DeviceServiceImpl : DeviceService {

    override fun setDeviceParam(did: String, json: String): Observable<String> {
        return AppUtils.postRequest("/dev/normal", 0, json, did, 24)
    }
}
