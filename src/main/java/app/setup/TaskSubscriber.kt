/*
 * Serves as one Observable source whose work is chosen by operationType: 1 runs a media scan, 2
 * runs an auth-token login over the core connection, and any other value joins a Wi-Fi network.
 * The three untyped constructor values are cast to the types each branch needs, and a mismatch
 * throws ClassCastException at the cast. Each branch hands the emitter to a listener or callback
 * object, which reports through it; only the failure paths call the emitter directly here.
 */
package app.setup

import android.content.Context
import android.media.MediaScannerConnection
import android.net.wifi.WifiConfiguration
import app.album.model.MediaScanListener
import app.connection.CoreManager
import app.connection.RsConnection
import app.connection.SdkManager
import app.bellazo.ConsumerDispatcher
import app.json.JsonUtils
import io.reactivex.rxjava3.schedulers.Schedulers
import app.login.AuthTokenLoginCallback
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import com.module.core.bean.BaseRequest
import com.module.core.impl.user.UserManagerApiImpl
import com.module.data.error.RequestFailedException
import com.tencent.mars.xlog.Log
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import wifi.ConnectTimeoutListener
import wifi.WifiConnectHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

class TaskSubscriber(
    private val primary: Any?, // List<String> of file paths, UserManagerApiImpl, or WifiConnectHelper
    private val secondary: Any?, // List<String> of file types, String cmd, or String ssid
    private val operationType: Int,
    private val interval: Any? // Context, String param, or String password
) : ObservableOnSubscribe<Any> {

    /**
     * Every branch evaluates to Unit. Results and errors go only through the callback, which each
     * branch casts to the emitter type its handler takes.
     */
    override fun subscribe(callback: ObservableEmitter<Any>) = when (operationType) {
        // --- Operation 1: Media Scanning ---
        1 -> {
            val filePathList = primary as List<String>
            val fileTypeList = secondary as List<String>
            val context = interval as Context

            // scanFile takes arrays, and the MIME types are matched to the paths by index.
            val pathsArray = filePathList.toTypedArray()
            val typesArray = fileTypeList.toTypedArray()

            Log.d("AlbumsUtils", "filePathList = $filePathList")
            Log.d("AlbumsUtils", "fileTypeArray = ${typesArray.contentToString()}")

            // This branch emits nothing itself; the emitter goes only to MediaScanListener.
            MediaScannerConnection.scanFile(
                context,
                pathsArray, // Array of paths
                typesArray, // Array of types
                MediaScanListener(callback)
            )
            Unit
        }

        // --- Operation 2: API Authentication Token Login ---
        2 -> {
            val userApi = primary as UserManagerApiImpl
            val cmd = secondary as String
            val param = interval as String
            val rsConnection: RsConnection?

            if (CoreManager.instance!!.callbackHolder == null) {
                val ex = RequestFailedException("RSConnection Not init !!!")
                callback.onError(ex)
            } else {
                rsConnection = CoreManager.instance!!.callbackHolder

                rsConnection?.let { connection ->
                    val cb = callback as ObservableEmitter<Void>

                    // The login callback is stored on userApi and also passed to operateCall, so
                    // both refer to the same object that holds the emitter.
                    userApi.loginCallback = UserManagerApiImpl.LoginCallback(
                        AuthTokenLoginCallback(connection, cb)
                    )

                    // A timeout of Int.MAX_VALUE seconds gives the request no practical time
                    // limit.
                    val baseRequest = BaseRequest(cmd, param, timeout_seconds = Int.MAX_VALUE)
                    val seq = SdkManager.sdk.operateCall(
                        connection.connSessionId,
                        JsonUtils.toJson(baseRequest),
                        userApi.loginCallback
                    )

                    // A negative sequence number counts as failure. On success nothing is emitted
                    // here; the emitter stays with the AuthTokenLoginCallback.
                    if (seq < 0) {
                        val exception = RequestFailedException("authTokenLogin failed", "")
                        Log.e("UserManagerApiImpl", "authTokenLogin failed, ret: $seq")
                        cb.onError(exception)
                    } else {
                        // The login sequence number is stored in the connection's mode field.
                        connection.mode = seq
                        Log.i("UserManagerApiImpl", "authTokenLogin success, loginSeq: ${connection.mode}")
                    }
                }
            }
            Unit
        }

        // --- Default operation: Wi-Fi connection ---
        else -> {
            // Joins the network (adding it if it is not configured yet) and polls every second until connected.
            val helper = primary as WifiConnectHelper
            val ssid = secondary as String
            val interval = interval as String // password

            var disposable: Disposable? = null
            // The ref lets ConnectTimeoutListener, which is built before the subscription exists,
            // reach the Disposable once it is set below.
            val disposableRef = Ref.ObjectRef<Disposable?>()
            val wifiManager = helper.wifiManager
            // Android keeps configured SSIDs in double quotes, so the plain name is quoted before
            // comparing.
            val existingConfig = wifiManager.configuredNetworks.firstOrNull { it.SSID == "\"$ssid\"" }
            var netId = -1

            if (existingConfig == null) {
                // Allows both RSN and WPA with a PSK, CCMP and TKIP pairwise ciphers, and four
                // group ciphers, so one entry can match WPA and WPA2 personal networks.
                val config = WifiConfiguration().apply {
                    priority = 40
                    status = WifiConfiguration.Status.ENABLED
                    SSID = WifiConnectHelper.quoteSsid(ssid)
                    preSharedKey = WifiConnectHelper.quoteSsid(interval)

                    allowedProtocols.set(WifiConfiguration.Protocol.RSN)
                    allowedProtocols.set(WifiConfiguration.Protocol.WPA)

                    allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)

                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                    allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)

                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP104)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                    allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                }
                // addNetwork returns -1 when the system rejects the configuration.
                netId = wifiManager.addNetwork(config)
            } else {
                // For a network that is already configured, its stored settings are used and the
                // given password is not applied.
                netId = existingConfig.networkId
            }

            if (netId < 0) {
                // Reported as a failed connection, as the timeout does.
                Log.e("TaskSubscriber", "addNetwork failed for $ssid")
                callback.onNext(false)
            } else {
                // Disconnects first, then enables the target with disableOthers set to true so
                // that the device prefers it, then reconnects.
                wifiManager.disconnect()
                wifiManager.enableNetwork(netId, true)
                wifiManager.reconnect()

                // Ticks once a second on the computation scheduler, with the first tick after one
                // second, and hands each tick to ConsumerDispatcher together with 15 and the
                // timeout listener.
                disposable = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS, Schedulers.computation()).subscribe(
                    ConsumerDispatcher(
                        15,
                        ConnectTimeoutListener(ssid, helper, disposableRef, callback as ObservableEmitter<Boolean>)
                    )
                )
                // Set only after subscribe returns, so a tick that runs before this line still
                // sees an empty ref.
                disposableRef.element = disposable
            }
            Unit
        }
    }
}
