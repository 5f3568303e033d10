package app.netapi

import com.module.device.add.http.entity.DeviceInfoData
import com.module.device.add.http.entity.KeyData
import com.module.device.add.http.entity.SystemTime
import com.module.device.add.http.entity.WifiParam
import com.dallatia.network.business.entity.BaseRequest
import com.dallatia.network.business.entity.BaseResponse
import io.reactivex.rxjava3.core.Observable

/**
 * Calls under /API/APNetworkCfg. Each is a retrofit2.http.POST whose body is a BaseRequest. Calls with no payload
 * send BaseRequest<Unit>, and set calls answer with BaseResponse<Unit>.
 */
interface DeviceNetworkApi {

    /**
     * 设备基本信息
     */
    @retrofit2.http.POST("/API/APNetworkCfg/DeviceInfo/Get")
    fun getDeviceInfo(@retrofit2.http.Body request: BaseRequest<Unit>): Observable<BaseResponse<DeviceInfoData>>

    /**
     * 设备加密信息
     */
    @retrofit2.http.POST("/API/APNetworkCfg/TransKey/Get")
    fun getTransKey(@retrofit2.http.Body request: BaseRequest<Unit>): Observable<BaseResponse<KeyData>>

    /**
     * 设置wifi信息
     */
    @retrofit2.http.POST("/API/APNetworkCfg/WifiStaParam/Set")
    fun setWifiStaParam(@retrofit2.http.Body request: BaseRequest<WifiParam>): Observable<BaseResponse<Unit>>

    /**
     * 设置设备时间
     */
    @retrofit2.http.POST("/API/APNetworkCfg/DateTime/Set")
    fun setDateTime(@retrofit2.http.Body request: BaseRequest<SystemTime>): Observable<BaseResponse<Unit>>
}
