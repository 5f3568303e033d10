/*
 * Sends the account's server settings to a device being added, as one step of a flow. It logs the
 * start, then packs the encrypted password, the region-derived host path and port, the account
 * uid, the token and the secret into a NetParam. It posts that over plain HTTP to the device's
 * address, logs the end, and emits the device's reply to the collector. Which endpoint is used
 * depends on the device's cloud id.
 */
package app.device.setup

import androidx.lifecycle.lifecycleScope
import app.config.AccountConfiguration
import app.config.ConfigStore
import app.device.util.NetworkInfoLogger
import app.netapi.NetworkCfgApi
import network.RetrofitBuilder
import com.module.device.add.http.entity.NetParam
import com.module.device.add.http.entity.PasswordEncryption
import com.module.device.add.wired.setup.ConnectServerFragment
import com.dallatia.network.business.entity.BaseRequest
import com.dallatia.network.business.entity.BaseResponse
import encryption.BaseXPublicEnc
import kotlinx.coroutines.flow.FlowCollector
import net.zalvadex.RegionPortDelegate

suspend fun FlowCollector<BaseResponse<Unit>?>.sendServerInfoToDevice(fragment11: ConnectServerFragment, passwordBean: BaseXPublicEnc, accountUid: String) {
        NetworkInfoLogger.logNetworkInfo(
            fragment11.TAG,
            "start sendServerInfoToDevice",
            fragment11.lifecycleScope
        )
        val passwordEncryption =
            PasswordEncryption(passwordBean.cipher, passwordBean.peerKey, passwordBean.seq)
        // The host path is the region code string with the delegate's path appended directly; no
        // separator is added here.
        val baseInfo =
            ConfigStore.getAccountConfig().version + RegionPortDelegate.getPath()
        // The port is looked up by the same region code, and the not-null assertion makes a
        // missing region code throw here, before any request is sent.
        val domainUrlPort = RegionPortDelegate.getPort(ConfigStore.getAccountConfig().version!!)
        var netParam = NetParam(
            passwordEncryption,
            baseInfo,
            domainUrlPort.toString(),
            accountUid,
            ConfigStore.getAccountConfig().token ?: "",
            RegionPortDelegate.getSecret()
        )
        // A null cloud id gives a null length, so devices without one take the login branch, as do
        // ids of any length other than 16.
        val response = if (fragment11.devCloudId?.length == 16) {//云盘 设置服务器信息
            val requestBody3 =
                BaseRequest("1.0", netParam)
            fragment11.helperLazy.value.run {
                // A new Retrofit client is built for each call, aimed at the device's local
                // address; both branches send the same NetParam in a version "1.0" request and
                // differ only in the endpoint.
                RetrofitBuilder().apply { baseUrl("http://" + fragment11.devAddress) }.build()
                    .create(NetworkCfgApi::class.java).setCloudNetParam(
                        requestBody3
                    )
            }
        } else {//非云盘 设置服务器信息
            val requestBody2 =
                BaseRequest("1.0", netParam)
            fragment11.helperLazy.value.run {
                RetrofitBuilder().apply { baseUrl("http://" + fragment11.devAddress) }.build()
                    .create(NetworkCfgApi::class.java).setLoginNetParam(
                        requestBody2
                    )
            }
        }
        // If the request throws, the exception leaves this function, so neither this end log nor
        // the emit runs.
        NetworkInfoLogger.logNetworkInfo(
            fragment11.TAG,
            "end sendServerInfoToDevice",
            fragment11.lifecycleScope
        )
        emit(response)
    }

/** The account's region code, which names its cloud host and port. */
private val AccountConfiguration.version: String? get() = getLastRegionCode()
