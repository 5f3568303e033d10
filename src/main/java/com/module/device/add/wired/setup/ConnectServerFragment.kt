/*
 * Runs the server-binding step of adding a wired device: it sends the device its server address
 * and encrypted key data over the local network, then waits for the device to appear in the
 * account's device list. onCreate works out the device address and cloud id, initView starts a
 * countdown and launches connectServer, and a device-list observer opens the device's
 * initialisation page once the device appears. The connecting and failed pages are view stubs
 * whose bindings are stored by inflate listeners set in createBinding, so each stub must be made
 * visible before its binding is read. A non-success response or the countdown's end shows the
 * failed page, while the two password error codes open a dialog instead.
 */
package com.module.device.add.wired.setup

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.manager.SharedHelpers
import com.google.gson.reflect.TypeToken
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.UserInfoResponseBody
import com.module.device.R
import com.alibaba.android.arouter.launcher.ARouter
import navigation.ArouterNavigator
import com.module.device.add.AddDeviceViewModel
import com.module.device.add.http.entity.KeyListData
import com.module.device.databinding.FragmentConnectServerBinding
import com.module.device.databinding.LayoutAddDeviceAppbarBinding
import com.module.device.databinding.LayoutConnectServerConnectingBinding
import com.module.device.databinding.LayoutConnectingFailedBinding
import com.dallatia.network.business.entity.BaseResponse
import sellevia.EventBus
import app.clicks.ViewClickDispatcher
import app.doorbell.playback.PlaybackClickHandler
import cl.O
import app.connection.CoreManager
import dialog.AlertDialogBuilder
import app.json.JsonUtils
import local.LocalDeviceClient
import app.device.util.NetworkInfoLogger
import util.ResourceUtils
import secure.TransKey
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException

class ConnectServerFragment : BaseViewBindingFragment<ViewBinding>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Log tag passed to every NetworkInfoLogger call in this class.
     */
    val TAG = "ConnectServerFragment"

    private val viewModel: AddDeviceViewModel by activityViewModels()

    /**
     * Key name handed to deviceClient.encrypt when the key list is encrypted in sendKeyData.
     */
    private val publicKeyName = "base_x_public"

    /**
     * One client per fragment instance, so the password set in onCreate is the one used by
     * getTransKey and sendServerInfo.
     */
    private val deviceClient by lazy { LocalDeviceClient() }

    /** The device client as a Lazy, as sendServerInfoToDevice reads it. */
    val helperLazy: Lazy<LocalDeviceClient> get() = lazyOf(deviceClient)

    /**
     * Kept so that onDestroyView, the countdown's end and the device's arrival in the list can all
     * cancel the running connection.
     */
    var connectJob: Job? = null
    /**
     * Passed to O in both connectServer and connectStatus.
     */
    private val connectTimeout = 60L
    /**
     * Error codes compared with errorCode in connectServer's catch block, each choosing its own
     * dialog message.
     */
    private val pwdErrorCode = "current_pwd_error"
    private val pwdErrorNTimeCode = "current_pwd_error_ntime"
    var devAddress = ""
    var devCloudId = ""

    // Once the failed page has been shown, it is shown again instead of reconnecting
    private var failedShown = false
    private lateinit var connectingBinding: LayoutConnectServerConnectingBinding
    private lateinit var failedBinding: LayoutConnectingFailedBinding

    /** The failed page's binding, as its stub inflate listener stores it. */
    var connectingFailedBinding: LayoutConnectingFailedBinding
        get() = failedBinding
        set(value) { failedBinding = value }

    /**
     * Reads the device address before any view exists, because connectServer and its flows use
     * devAddress and devCloudId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (TextUtils.isEmpty(viewModel.wifiPassword)) {
            devAddress = viewModel.searchKeyword
        } else {
            // When wifiPassword holds JSON, the address is built from two of its keys, so a
            // missing "dev web port" gives "<ip>:80"; devCloudId stays empty when the JSON has no
            // cloud id.
            JSONObject(viewModel.wifiPassword).apply {
                val ip = optString("dev wired ip")
                val port = optInt("dev web port", 80)
                devAddress = "$ip:$port"
                devCloudId = optString("dev cloud id")
            }
        }

        registerOnBackPressed(callback = {})
        // Must be set before connectServer runs, since deviceClient uses it for every request.
        deviceClient.password = viewModel.password
    }

    /**
     * Stops the connection and the countdown together so neither keeps running once the view is
     * gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        connectJob?.cancel()
        connectingBinding.progress.stop()
    }

    override fun onResume() {
        super.onResume()
        NetworkInfoLogger.logNetworkInfo(TAG, "onResume: ", lifecycleScope)
    }

    override fun initView() {
        (binding!! as FragmentConnectServerBinding).titleBar.apply {
            ivStart.isVisible = false
            tvEnd.isVisible = true
            tvEnd.setOnClickListener {
                requireActivity().finish()
            }
        }

        // The device, once it has joined the cloud, comes in the account's device list: its
        // initialisation follows. One added by its address (no cloud id known) is the one the
        // list did not hold as the page opened.
        val devices = EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability")
        // Snapshot taken before observing, so a device added by address can be told apart as the
        // first one not in this list.
        val known = devices.value.orEmpty().map { it.did }
        devices
            .observe(viewLifecycleOwner) {
                onChanged = { devs ->
                    val cloudId = devCloudId.ifEmpty { viewModel.deviceSubType.orEmpty() }
                    // once: the flow closes when its initialisation opens
                    devs.firstOrNull { if (cloudId.isEmpty()) it.did !in known else it.cloudId == cloudId }
                        ?.takeIf { !requireActivity().isFinishing }?.let { dev ->
                        connectJob?.cancel()
                        connectingBinding.progress.stop()
                        val postcard = ARouter.getInstance().build("/remote/init")
                            .withString("deviceType", viewModel.deviceType)
                            .withString("did", dev.did)
                        ArouterNavigator.navigate(requireActivity(), postcard, true)
                    }
                }
            }

        (binding!! as FragmentConnectServerBinding).layoutConnecting.isVisible = true
        // connectingBinding is only set once the stub has inflated, which making layoutConnecting
        // visible just above triggers; reading progress earlier would throw on the uninitialised
        // lateinit.
        connectingBinding.progress.apply {
            // Shows the seconds left: with total 60 and current 12.4, 47.6 is truncated to "47s".
            setOnTextStatus { total, current ->
                String.format("%ds", (total - current).toInt())
            }
            // Running out of time cancels the connection and shows the failed page, even if a
            // request is still in flight.
            setOnFinish {
                connectJob?.cancel()
                showFailedState()
            }
            start()
        }
        // failedShown is a field and outlives the view, so a view rebuilt on return to this
        // fragment reopens the failed page instead of starting a new attempt.
        if (failedShown) {
            showFailedState()
        } else {
            failedShown = false
            connectJob = lifecycleScope.launch {
                connectServer()
            }
        }
    }

    /**
     * Binds the layout by hand: each required child is looked up in turn, and the first one
     * missing picks the id named in the exception.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val rootView = inflater.inflate(R.layout.fragment_connect_server, null, false)
        val id: Int
        val layoutConnecting = ViewBindings.findChildViewById<ViewStub>(rootView, R.id.layout_connecting)
        if (layoutConnecting != null) {
            val layoutFailed = ViewBindings.findChildViewById<ViewStub>(rootView, R.id.layout_failed)
            if (layoutFailed != null) {
                val titleBar = ViewBindings.findChildViewById<View>(rootView, R.id.title_bar)
                if (titleBar != null) {
                    val appbarBinding = LayoutAddDeviceAppbarBinding.bind(titleBar)
                    val binding = FragmentConnectServerBinding(
                        rootView as RelativeLayout,
                        layoutConnecting,
                        layoutFailed,
                        appbarBinding
                    )
                    // These listeners fill connectingBinding and failedBinding the moment each
                    // stub inflates; nothing else assigns them.
                    layoutConnecting.setOnInflateListener { _, inflatedView ->
                        inflatedView?.let {
                            val connectingBinding = LayoutConnectServerConnectingBinding.bind(inflatedView)
                            this.connectingBinding = connectingBinding
                        }
                    }
                    layoutFailed.setOnInflateListener { _, inflatedView ->
                        inflatedView?.let {
                            val failedBinding = LayoutConnectingFailedBinding.bind(inflatedView)
                            this.failedBinding = failedBinding
                        }
                    }
                    return binding
                } else {
                    id = R.id.title_bar
                }
            } else {
                id = R.id.layout_failed
            }
        } else {
            id = R.id.layout_connecting
        }
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Encryption runs on the IO dispatcher and its result is carried out through the local
     * variable.
     */
    private suspend fun sendKeyData(list: KeyListData): String? {
        var result: String? = null
        withContext(Dispatchers.IO) {
            result = deviceClient.encrypt(list, publicKeyName)
        }
        return result
    }

    /**
     * Fetching the transfer key is the first request of each attempt; its key list feeds
     * sendServerInfoContinuation.
     */
    private fun getTransKeyCoroutine(): Flow<TransKey> = flow {
        emit(deviceClient.getTransKey(devAddress))
    }

    /**
     * Sends the server host, cloud id and encrypted key data together, in one request, after the
     * key list is encrypted.
     */
    private fun sendServerInfoContinuation(transKey: TransKey, host: String): Flow<Any> = flow {
        val keyData = sendKeyData(transKey.keyList)
        emit(deviceClient.sendServerInfo(devAddress, devCloudId, host, keyData))
    }

    /**
     * Chains the two device requests: flatMapConcat starts sending server info only after the
     * transfer key has arrived, and casts the answer to BaseResponse<Unit> for connectServer.
     */
    private fun connectStatus(host: String): Flow<BaseResponse<Unit>> {
        return getTransKeyCoroutine()
            .flowOn(Dispatchers.IO)
            .O(connectTimeout)
            .flatMapConcat {
                sendServerInfoContinuation(it, host)
                    .flowOn(Dispatchers.IO)
                    .map { response -> response as BaseResponse<Unit> }
            }
    }

    /**
     * deviceSubType is empty when the address was entered by hand. The server address is read as a string host and
     * then passed to connectStatus.
     */
    private suspend fun connectServer() {
        // Requests the server address for deviceSubType (empty when absent); the !! throws if
        // CoreManager has no instance yet.
        CoreManager.instance!!.repository()
            .getServerAddress(viewModel.deviceSubType.orEmpty())
            .map { it.toString() }
            .flowOn(Dispatchers.IO)
            .O(connectTimeout)
            .flatMapConcat {
                connectStatus(it)
            }
            .catch {
                // An HTTP error body is parsed as a BaseResponse so its errorCode can pick a
                // password dialog; any other exception just shows the failed page.
                if (it is HttpException) {
                    val errorBody = it.response()?.errorBody()
                    if (errorBody != null) {
                        val json = errorBody.string()
                        val type = object : TypeToken<BaseResponse<Unit>>() {}.type
                        val response = JsonUtils.fromJson(json, type) as BaseResponse<Unit>?
                        if (response != null) {
                            if (response.errorCode == pwdErrorCode) {
                                NetworkInfoLogger.logNetworkInfo(TAG, "Password Error", lifecycleScope)
                                showErrorDialog(R.string.add_device_password_is_incorrect)
                            } else if (response.errorCode == pwdErrorNTimeCode) {
                                NetworkInfoLogger.logNetworkInfo(TAG, "Password Error NTIME", lifecycleScope)
                                showErrorDialog(R.string.add_device_password_is_incorrect_five_times)
                            } else {
                                NetworkInfoLogger.logNetworkInfo(
                                    TAG,
                                    "Other Reason Failed: ${response.reason} ",
                                    lifecycleScope
                                )
                                showFailedState()
                            }
                        } else {
                            NetworkInfoLogger.logNetworkInfo(TAG, "errorBody is null", lifecycleScope)
                            showFailedState()
                        }
                    }
                } else {
                    NetworkInfoLogger.logNetworkInfo(TAG, "Other Exception $it", lifecycleScope)
                    showFailedState()
                }
            }.collect { response ->
                if (response.result != "success") {
                    showFailedState()
                }
            }
    }

    private fun showErrorDialog(strId: Int) {
        // Stops the countdown first so its finish handler cannot replace the dialog with the
        // failed page.
        connectingBinding.progress.stop()
        // Shown on the top activity rather than through this fragment's own context.
        AlertDialogBuilder(
            ActivityUtils.getTopActivity(),
            Gravity.CENTER
        ).apply {
            hideTitle()
            setMessage(
                Gravity.START,
                ResourceUtils.getString(strId)
            )
            // OK goes back to the password page, where it is typed again
            setPositiveButton(R.string.dialog_ok_text, PlaybackClickHandler(11, this@ConnectServerFragment))
            hideNegativeButton()
            show()
        }
    }

    private fun showFailedState() {
        // Recorded before any view change so a rebuilt view goes straight back to this page.
        failedShown = true
        (binding!! as FragmentConnectServerBinding).apply {
            titleBar.tvEnd.isVisible = true
            layoutConnecting.isVisible = false
            // Making the stub visible inflates it and sets failedBinding, which the block below
            // reads.
            layoutFailed.isVisible = true
            connectingBinding.progress.stop()
            failedBinding.apply {
                // The image and the fifth tip depend on whether deviceType is in SharedHelpers.wirelessKitTypes.
                val isWireless = viewModel.deviceType in SharedHelpers.wirelessKitTypes
                // Wireless kit types get the second image and the n1 wording of the fifth tip, the
                // rest the default pair.
                if (isWireless) {
                    ivConnectFailed.setImageResource(R.drawable.ic_skin_connect_server_failed2)
                    tvConnectFailedTip5.setText(R.string.add_device_connect_failed_n1_tip5)
                } else {
                    ivConnectFailed.setImageResource(R.drawable.ic_skin_connect_server_failed)
                    tvConnectFailedTip5.setText(R.string.add_device_connect_failed_tip5)
                }
                btnTryAgain.setOnClickListener {
                    // Try again pops this fragment, returning to the previous page instead of
                    // retrying in place.
                    findNavController().popBackStack()
                }
                tvManualAdd.setOnClickListener(ViewClickDispatcher(this@ConnectServerFragment, 12))
            }
        }
    }

}
