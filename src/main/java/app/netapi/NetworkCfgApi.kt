/*
 * Declares suspend Retrofit POST calls for network setup, split into Login and Cloud path
 * families. Each takes a BaseRequest body and returns a BaseResponse directly rather than an
 * Observable.
 */
package app.netapi

import com.module.device.add.http.entity.KeyList
import com.module.device.add.http.entity.KeyType
import com.module.device.add.http.entity.LoginRangeData
import com.module.device.add.http.entity.NetParam
import com.dallatia.network.business.entity.BaseRequest
import com.dallatia.network.business.entity.BaseResponse

interface NetworkCfgApi {

    /**
     * 设置本地局域网络地址，端口等参数
     */
    @retrofit2.http.POST("/API/Login/NetworkCfg/NetParam/Set")
    suspend fun setLoginNetParam(@retrofit2.http.Body request: BaseRequest<NetParam>): BaseResponse<Unit>

    /**
     * 设置平台服务器地址，端口等参数
     */
    @retrofit2.http.POST("/API/Cloud/NetworkCfg/NetParam/Set")
    suspend fun setCloudNetParam(@retrofit2.http.Body request: BaseRequest<NetParam>): BaseResponse<Unit>


    /**
     * Fetches the key list for the requested KeyType under the Login path.
     */
    @retrofit2.http.POST("/API/Login/TransKey/Get")
    suspend fun getLoginTransKey(@retrofit2.http.Body request: BaseRequest<KeyType>): BaseResponse<KeyList>

    /**
     * Same request and reply shape as getLoginTransKey, but under the Cloud network configuration
     * path.
     */
    @retrofit2.http.POST("/API/Cloud/NetworkCfg/TransKey/Get")
    suspend fun getCloudTransKey(@retrofit2.http.Body request: BaseRequest<KeyType>): BaseResponse<KeyList>


    /**
     * Sends no payload and answers with LoginRangeData.
     */
    @retrofit2.http.POST("/API/Login/Range")
    suspend fun getLoginRange(@retrofit2.http.Body request: BaseRequest<Unit>): BaseResponse<LoginRangeData>
}
