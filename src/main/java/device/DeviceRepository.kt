package device

import app.config.ConfigStore
import app.netapi.NetworkCfgApi
import com.dallatia.network.business.entity.BaseRequest
import com.dallatia.network.business.entity.BaseResponse
import com.module.device.add.http.entity.LoginRangeData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import net.zalvadex.RegionPortDelegate
import network.RetrofitBuilder

/** The add-device calls to a wired device on the LAN, and the cloud server it is sent to. */
class DeviceRepository {

    /** /API/Login/Range of the device at [ip]: its login rules and whether it needs a first password. */
    suspend fun getRange(ip: String): BaseResponse<LoginRangeData> =
        api(ip).getLoginRange(BaseRequest("1.0", Unit))

    /**
     * The cloud host a device joins: the account's region code before the region's path. The
     * device sub type does not change it.
     */
    fun getServerAddress(deviceSubType: String): Flow<String> = flow {
        emit(ConfigStore.getAccountConfig().getLastRegionCode() + RegionPortDelegate.getPath())
    }

    companion object {
        /** The device's API at "http://" + [address] (ip or ip:port, as the user or the LAN search gave it). */
        fun api(address: String): NetworkCfgApi =
            RetrofitBuilder().baseUrl(network.DeviceHost.lanUrl(address)).build().create(NetworkCfgApi::class.java)
    }
}
