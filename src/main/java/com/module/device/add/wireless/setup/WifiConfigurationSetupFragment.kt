/*
 * Runs the last step of adding or reconfiguring a device reached through its hotspot: it sets the
 * device's clock, sends it the home Wi-Fi and the account's cloud details, and shows a countdown
 * while it waits. The layout holds three ViewStubs (connecting, failed, successful), and each
 * lateinit binding is filled only when its stub is first made visible, so every screen change
 * reveals the stub before it touches the binding. initView chains setDateTime, then getTransKey,
 * then setWifiStaParam, and keeps the running step in setupDisposable. The countdown running out
 * or any request error leads to showSetupFailed, while an EventBus refresh event leads to
 * showSetupSuccessful. Both end states and onDestroyView dispose the streams, drop the network
 * listener and stop the countdown; from the success screen the title saves the device QR code to
 * the gallery.
 */
package com.module.device.add.wireless.setup

import sellevia.EventBus
import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.config.ConfigStore
import app.device.util.NetworkInfoLogger
import app.noop.RetryWithDelay
import app.fenvatec.RemoteSettingHelper
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.constant.PermissionConstants
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.module.base.BaseViewBindingFragment
import com.module.core.bean.DeviceStatusInfo
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.module.device.add.http.entity.SystemTime
import com.module.device.databinding.FragmentWificonfigurationSetupBinding
import com.module.device.databinding.LayoutSetupConnectingBinding
import com.module.device.databinding.LayoutSetupFailedBinding
import com.module.device.databinding.LayoutSetupSuccessfulBinding
import com.dallatia.network.business.entity.BaseRequest
import com.tencent.mars.xlog.Log
import device.DeviceServerHolder
import app.device.wifi.ConnectingStateHandler
import app.netapi.DeviceNetworkApi
import com.google.gson.Gson
import com.module.device.add.http.entity.KeyData
import com.module.device.add.http.entity.KeyListData
import com.module.device.add.http.entity.PasswordEncryption
import com.module.device.add.http.entity.WifiParam
import local.LocalDeviceClient
import net.zalvadex.RegionPortDelegate
import java.io.File
import java.io.IOException
import java.io.OutputStream
import util.Base64Util
import wifi.QrCodeOverlay
import wifi.WifiConnectHelper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.observable.ObservableRetryWhen
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.functions.Functions
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.UriUtils

/**
 * Holds the stream handles and stub bindings that the end-state methods tear down or fill; the
 * activity-scoped view model carries the SSID, password, device type and reconfiguring flag
 * through the whole flow.
 */
class WifiConfigurationSetupFragment : BaseViewBindingFragment<ViewBinding>() {

    companion object {
        private const val TAG = "WifiConfigurationSetup"
    }

    private var statusDisposable: Disposable? = null
    /**
     * Holds whichever request step is running: first the setDateTime observer from initView, then
     * the getTransKey/setWifiStaParam observer that sendWifiParam puts in its place, so one
     * dispose call stops the current step.
     */
    private var setupDisposable: LambdaObserver<*>? = null
    private var timeoutDisposable: LambdaObserver<*>? = null

    private val viewModel: AddDeviceViewModel by activityViewModels()

    /**
     * Set by the ViewStub inflate listeners in createBinding, so each binding can be read only
     * after its stub was made visible; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var connectingBinding: LayoutSetupConnectingBinding
    lateinit var failedBinding: LayoutSetupFailedBinding
    lateinit var successfulBinding: LayoutSetupSuccessfulBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerOnBackPressed {}
    }

    /**
     * Stops what initView started, so no request callback or countdown finish reaches views that
     * are gone; connectingBinding was filled when initView revealed the connecting stub.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        NetworkInfoLogger.logNetworkInfo(
            TAG,
            "onDestroyView SSID: ",
            lifecycleScope
        )
        RemoteSettingHelper.disposeIfActive(setupDisposable)
        RemoteSettingHelper.disposeIfActive(statusDisposable)
        RemoteSettingHelper.disposeIfActive(timeoutDisposable)
        unregisterNetworkListener()
        connectingBinding.progressCircle.stop()
    }

    override fun onResume() {
        super.onResume()
        NetworkInfoLogger.logNetworkInfo(
            TAG,
            "onResume: ",
            lifecycleScope
        )
    }

    /**
     * The listeners are attached before the binding is returned, so each lateinit binding is
     * filled at the moment its stub inflates, which happens when its visibility is first set to
     * VISIBLE.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val inflate = FragmentWificonfigurationSetupBinding.inflate(inflater)
        inflate.layoutConnecting.setOnInflateListener { _, inflated ->
            connectingBinding = LayoutSetupConnectingBinding.bind(inflated)
        }
        inflate.layoutSuccessful.setOnInflateListener { _, inflated ->
            successfulBinding = LayoutSetupSuccessfulBinding.bind(inflated)
        }
        inflate.layoutFailed.setOnInflateListener { _, inflated ->
            failedBinding = LayoutSetupFailedBinding.bind(inflated)
        }
        return inflate
    }

    /**
     * Order matters here: the connecting stub must be made visible before connectingBinding is
     * read, and the success listener is registered only after the setDateTime chain is subscribed.
     */
    override fun initView() {
        (binding as FragmentWificonfigurationSetupBinding).titleBar.apply {
            ivStart.visibility = View.GONE
            tvEnd.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }

        (binding as FragmentWificonfigurationSetupBinding).layoutConnecting.visibility =
            View.VISIBLE
        // Reading connectingBinding works here only because the visibility change just above
        // inflated the stub and ran its listener.
        val progressBind = connectingBinding.progressCircle

        // The label shows the remaining whole seconds: with max 90 and progress 30.6 it reads
        // "59s", since 59.4 is truncated by toInt.
        progressBind.setOnTextStatus { max, progress ->
            String.format("%ds", (max - progress).toInt())
        }

        // 倒计时结束
        progressBind.setOnFinish {
            Log.e(TAG, "setupFailed progressBind OnFinish")
            // Running out the countdown counts as failure even while requests are still retrying;
            // showSetupFailed disposes them.
            showSetupFailed()
        }
        progressBind.start()
        // The phone's network state tells the connecting text (unregisterNetworkListener drops it).
        EventBus.get("NetworkStatesEvents", "SenNetStatesEvent", Boolean::class.java)
            .observe(viewLifecycleOwner) { onChanged = ConnectingStateHandler(this@WifiConfigurationSetupFragment) }

        // 保存wifi密码
        val configStore = ConfigStore.ConfigHolder.getAccountConfig()

        // The SSID, passed through Base64Util.encodeSafeBase64, is the key and the Wi-Fi password
        // the value, so a later lookup has to encode the SSID the same way.
        viewModel.apply {
            configStore.putEncryptedValue(
                Base64Util.encodeSafeBase64(wifiSsid),
                wifiPassword
            )
        }
        NetworkInfoLogger.logNetworkInfo(
            TAG,
            "initView Wifi SSID: ",
            lifecycleScope
        )
        NetworkInfoLogger.logNetworkInfo(
            TAG,
            "setUpTimeTask begin: ",
            lifecycleScope
        )

        // Touching the lazy holder creates the DeviceServerHolder on first use; its
        // initDeviceServer is the DeviceNetworkApi used for every request in this flow.
        val deviceServer = getLowPriorityRequestQueue.initDeviceServer
        // The device gets the phone's clock in whole seconds: 1700000000999 ms becomes 1700000000.
        val request = BaseRequest("1.0", SystemTime((System.currentTimeMillis() / 1000).toInt()))
        // Each error goes to the RetryWithDelay handler built from retryCount and retryDelay; when
        // that handler emits, setDateTime is subscribed again, and when it signals an error, that
        // error reaches the observer's onError.
        val timeTask = ObservableRetryWhen(deviceServer.setDateTime(request), RetryWithDelay(retryCount, retryDelay))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Once the device has the time, it is given the home Wi-Fi; an error leads to the failed screen.
        val observer = LambdaObserver<Any?>(
            { sendWifiParam(deviceServer) },
            { showSetupFailed() },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // The observer is stored so onDestroyView or either end state can dispose this step;
        // sendWifiParam later swaps in its own observer.
        timeTask.subscribe(observer)
        setupDisposable = observer

        // Success is never read from the request replies: it arrives as an EventBus event,
        // refresh_dev_status when reconfiguring and refresh_device when adding. The fragment is
        // the lifecycle owner, so showSetupFailed can remove exactly this observer.
        if (viewModel.reconfiguring) {
            EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observe(this) { onChanged = {
                showSetupSuccessful()
            } }
        } else {
            EventBus.get(Boolean::class.java, "refresh_device").observe(this) { onChanged = {
                showSetupSuccessful()
            } }
        }
    }

    /**
     * Passed with retryDelay to RetryWithDelay for the setDateTime retries.
     */
    private val retryCount = 150

    private val retryDelay = 500L

    /**
     * 使用懒加载策略
     */
    val getLowPriorityRequestQueue: DeviceServerHolder by lazy { DeviceServerHolder() }

    fun setupViewModel() = viewModel

    /**
     * Gives the device, over its hotspot, the home Wi-Fi the user chose and the account's cloud:
     * its transfer key, then the SSID with the password sealed under that key. The device then
     * joins that Wi-Fi and the cloud, and comes in the account's devices (the success above); a
     * refused request shows the failed page.
     */
    private fun sendWifiParam(deviceServer: DeviceNetworkApi) {
        // onNext does nothing because success comes from the EventBus listener set in initView;
        // only an error from either request changes the screen.
        val observer = LambdaObserver<Any?>({ }, { showSetupFailed() }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // flatMap starts setWifiStaParam only after getTransKey answers, because its payload needs
        // the key from that reply; work runs on the io scheduler and results come back on the main
        // thread, where showSetupFailed can change views.
        deviceServer.getTransKey(BaseRequest("1.0", Unit))
            .flatMap { deviceServer.setWifiStaParam(BaseRequest("1.0", wifiParam(it.data))) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
        // Becomes the handle that the end states and onDestroyView dispose, in place of the
        // setDateTime observer.
        setupDisposable = observer
    }

    /** The home Wi-Fi and the account's cloud for the device whose transfer key is [key]. */
    private fun wifiParam(key: KeyData): WifiParam {
        // A fresh LocalDeviceClient holding the Wi-Fi password encrypts a KeyListData built from
        // the reply's key and seq under KEY_TYPE; its string output is then parsed by Gson as
        // PasswordEncryption JSON.
        val client = LocalDeviceClient().apply { password = viewModel.wifiPassword }
        val sealed = client.encrypt(KeyListData(LocalDeviceClient.KEY_TYPE, key.key, 0, key.seq), LocalDeviceClient.KEY_TYPE)
        val account = ConfigStore.getAccountConfig()
        // Arguments in order: the last region code joined to RegionPortDelegate's path, that
        // region's port as text, the key type, the encrypted password, the plain SSID, the user
        // id, the account token, RegionPortDelegate's secret, and false.
        return WifiParam(
            account.getLastRegionCode() + RegionPortDelegate.getPath(),
            RegionPortDelegate.getPort(account.getLastRegionCode()).toString(),
            LocalDeviceClient.KEY_TYPE,
            Gson().fromJson(sealed, PasswordEncryption::class.java),
            viewModel.wifiSsid,
            app.util.AppUtils.userId,
            account.getToken(),
            RegionPortDelegate.getSecret(),
            false
        )
    }

    /** The user gave up connecting: the phone leaves the device's hotspot and the flow closes. */
    fun cancelConnect() {
        disconnectFromApWifi()
        requireActivity().finish()
    }

    /**
     * All handles are disposed and listeners removed before the screen changes, so a late success
     * event or request error cannot redraw the page once the failure is shown.
     */
    fun showSetupFailed() {
        NetworkInfoLogger.logNetworkInfo(
            TAG,
            "setupFailed: ",
            lifecycleScope
        )

        RemoteSettingHelper.disposeIfActive(statusDisposable)
        RemoteSettingHelper.disposeIfActive(setupDisposable)
        RemoteSettingHelper.disposeIfActive(timeoutDisposable)
        unregisterNetworkListener()
        // Removes only the success observer that initView registered, picked by the same
        // reconfiguring flag.
        if (viewModel.reconfiguring) {
            EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").removeObservers(this)
        } else {
            EventBus.get(Boolean::class.java, "refresh_device").removeObservers(this)
        }
        // For a new device the stored hotspot name is cleared; a reconfiguration keeps it.
        if (!viewModel.reconfiguring) {
            viewModel.apSsid = ""
        }
        connectingBinding.progressCircle.stop()
        (binding as FragmentWificonfigurationSetupBinding).layoutFailed.visibility = View.VISIBLE
        (binding as FragmentWificonfigurationSetupBinding).layoutConnecting.visibility = View.GONE
        (binding as FragmentWificonfigurationSetupBinding).layoutSuccessful.visibility = View.GONE
        // layoutFailed was made visible just above, so failedBinding is set by now; retry only
        // takes the phone off the device hotspot and leaves this page as it is.
        failedBinding.retryButton.setOnClickListener {
            disconnectFromApWifi()
        }
        // With wifiConnected true the add_device_setup_failed_support5g_tips text is shown,
        // otherwise the general failure tips.
        if (viewModel.wifiConnected) {
            failedBinding.messageText.setText(R.string.add_device_setup_failed_support5g_tips)
        } else {
            failedBinding.messageText.setText(R.string.add_device_setup_failed_tips)
        }
    }

    /**
     * Does the same teardown as the failure path, then shows the success stub and hides the
     * title's end action, which would otherwise still pop back.
     */
    private fun showSetupSuccessful() {
        NetworkInfoLogger.logNetworkInfo(
            TAG,
            "setupSuccessful: ",
            lifecycleScope
        )

        RemoteSettingHelper.disposeIfActive(statusDisposable)
        RemoteSettingHelper.disposeIfActive(setupDisposable)
        RemoteSettingHelper.disposeIfActive(timeoutDisposable)
        unregisterNetworkListener()
        connectingBinding.progressCircle.stop()

        (binding as FragmentWificonfigurationSetupBinding).layoutConnecting.visibility =
            View.GONE
        (binding as FragmentWificonfigurationSetupBinding).layoutFailed.visibility =
            View.GONE
        (binding as FragmentWificonfigurationSetupBinding).layoutSuccessful.visibility = View.VISIBLE

        (binding as FragmentWificonfigurationSetupBinding).titleBar.tvEnd.visibility = View.GONE

        // Reconfiguring ends the whole activity; adding a device pops back one destination under a
        // "next" label.
        val reconfiguring = viewModel.reconfiguring
        successfulBinding.apply {
            if (reconfiguring) {
                messageText.setText(R.string.add_device_network_reconfig_successful)
                doneButton.setText(R.string.add_device_finish)
                doneButton.setOnClickListener {
                    requireActivity().finish()
                }
            } else {
                messageText.setText(R.string.add_device_successful)
                doneButton.setText(R.string.add_device_next)
                doneButton.setOnClickListener {
                    findNavController().popBackStack()
                }
            }
            // Tapping the title saves the device's QR code image to the gallery.
            titleText.setOnClickListener {
                saveQrCode()
            }
        }
    }

    /**
     * 断开ap wifi
     */
    private fun disconnectFromApWifi() {
        NetworkInfoLogger.logNetworkInfo(
            TAG,
            "disConnectToApWifi ",
            lifecycleScope
        )
        val context = requireContext()
        // The helper is one shared instance, created on first use with the application context,
        // which outlives this fragment, and reused afterwards.
        if (WifiConnectHelper.instance == null) {
            WifiConnectHelper.instance = WifiConnectHelper(context.applicationContext)
        }
        WifiConnectHelper.instance!!.disconnect()
    }

    /**
     * Removes every observer that the view lifecycle owns on the network-state event, which ends
     * the listener initView attached.
     */
    private fun unregisterNetworkListener() {
        EventBus.get("NetworkStatesEvents", "SenNetStatesEvent", Boolean::class.java)
            .removeObservers(viewLifecycleOwner)
    }

    /**
     * Draws the device QR code with the app icon in its centre, places it on a white 600-pixel
     * square with a model caption, writes it to DCIM as a JPEG and toasts the result.
     */
    @RequiresPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun saveQrCode() {
        // Without a stored qrCode the payload is built from the device type and subtype: type X
        // and subtype Y give "R:RCXXX;M:X;C:Y;".
        val qrCodeData = if (viewModel.qrCode == null) {
            StringBuilder("R:RCXXX;M:").append(viewModel.deviceType).append(";C:").append(viewModel.deviceSubType).append(';').toString()
        } else {
            viewModel.qrCode!!
        }
        // 应用图标作为二维码中间的logo
        val logoBitmap: Bitmap? = activity?.let {
            // The icon drawable is drawn into a bitmap of its intrinsic size; with no activity
            // attached the logo is null and the plain code is used.
            val applicationIcon = it.packageManager.getApplicationIcon(it.applicationInfo.packageName)
            val iconBitmap = Bitmap.createBitmap(
                applicationIcon.intrinsicWidth,
                applicationIcon.intrinsicHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(iconBitmap)
            applicationIcon.setBounds(0, 0, canvas.width, canvas.height)
            applicationIcon.draw(canvas)
            iconBitmap
        }
        val dimension = 480
        val hashMap = HashMap<EncodeHintType, Any>()
        hashMap[EncodeHintType.CHARACTER_SET] = "utf-8"
        // Level H keeps a QR code readable with the largest share of modules lost, which leaves
        // room for the logo over its centre.
        hashMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        // 边框距离
        hashMap[EncodeHintType.MARGIN] = 1
        val qrCodeBitmap: Bitmap? = try {
            // The matrix has the requested 480 by 480 size; its get takes the column first and
            // then the row.
            val bitMatrix = QRCodeWriter().encode(qrCodeData, BarcodeFormat.QR_CODE, dimension, dimension, hashMap)
            val pixels = IntArray(dimension * dimension)
            for (i in 0 until dimension) {
                for (j in 0 until dimension) {
                    // 读取位矩阵第i行第j列的值
                    if (bitMatrix.get(j, i)) {
                        // Pixels fill row by row at row × 480 + column, so row 2, column 5 lands
                        // at 965; set modules become opaque black (0xFF000000) and the rest opaque
                        // white.
                        pixels[i * dimension + j] = -0x1000000
                    } else {
                        pixels[i * dimension + j] = -0x1
                    }
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            val bitmapx = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888)
            // 设置二维码包含的像素数据、像素数据起始偏移、像素数据跨度、宽度开始位置、高度开始位置、宽度、高度
            bitmapx.setPixels(pixels, 0, dimension, 0, 0, dimension, dimension)
            // The bitmap returned by QrCodeOverlay.addLogo becomes the code image; without a logo
            // the plain bitmap is kept.
            if (logoBitmap != null) {
                //添加logo图片
                QrCodeOverlay.addLogo(bitmapx, logoBitmap)
            } else {
                bitmapx
            }
        } catch (e: Exception) {
            android.util.Log.w("WifiConfigurationSetup", e.message.toString())
            // Any encoding error only logs and yields null.
            null
        }
        // The caption reads the model label, a colon, then the type with the subtype in brackets,
        // e.g. "<label>:X(Y)".
        val text = StringUtils.getString(R.string.add_device_model) + ":" + viewModel.deviceType + "(" + viewModel.deviceSubType + ")"
        val qrBitmap: Bitmap = qrCodeBitmap!!

        var bitmap: Bitmap? = null
        try {
            val width = 600
            val height = width
            val textBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(textBitmap)
            canvas.drawARGB(0xFF, 0xFF, 0xFF, 0xFF)
            // A 480-pixel code gets left and top of 60, and the caption's baseline sits 30 pixels
            // below it at 570, centred on x 300.
            val left = (width - qrBitmap.width) / 2f
            val top = (height - qrBitmap.height) / 2f
            canvas.drawBitmap(qrBitmap, left, top, null as Paint?)
            val paint = Paint().apply {
                textAlign = Paint.Align.CENTER
                textSize = 20f
                isAntiAlias = true
            }
            val x = width / 2f
            val y = top + qrBitmap.height + 30
            canvas.drawText(text, x, y, paint)
            bitmap = textBitmap
        } catch (e: Exception) {
            Log.e(TAG, "SaveQRCode AddText " + e.message)
        }

        // Names the file as the current milliseconds plus "_100.JPG", e.g. 1700000000000_100.JPG,
        // in a DCIM folder named after the app, or after the package name when the app name is
        // empty.
        val format = Bitmap.CompressFormat.JPEG
        val appName = AppUtils.getAppName()
        val dirName = if (TextUtils.isEmpty(appName)) Utils.getApp().packageName else appName
        val fileName = System.currentTimeMillis().toString().plus("_").plus("100").plus(".")
            .plus("JPG")

        val savedFile: File? = kotlin.run m@{
            // Before Android 10 the file goes straight into public DCIM, which needs
            // WRITE_EXTERNAL_STORAGE both declared and granted; from Android 10 on MediaStore is
            // used and no permission check runs.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val deniedList = mutableListOf<String>()
                val availablePermissions = mutableListOf<String>()

                val packageName = Utils.getApp().packageName
                val packageManager = Utils.getApp().packageManager
                val list = try {
                    // Reads the permissions declared in the manifest; a missing package yields an
                    // empty list and so a refusal.
                    packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions?.toList() ?: emptyList<String>()
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                    emptyList<String>()
                }
                var isManifest = false
                // permissions[0] is a full permission name, not a group label, so only that
                // permission is checked.
                PermissionConstants.getPermissions(permissions[0]).forEach { perm ->
                    if (list.contains(perm)) {
                        availablePermissions.add(perm)
                        isManifest = true
                    }
                }
                // An undeclared permission goes to deniedList, and any entry there makes isGranted
                // false without checking grants.
                if (!isManifest) {
                    deniedList.add(permissions[0])
                    android.util.Log.e("PermissionUtils", "U should add the permission of ${permissions[0]} in manifest.")
                }
                val pair = Pair.create(availablePermissions, deniedList)
                // Granted only when nothing was denied and every declared permission passes
                // checkSelfPermission.
                val isGranted: Boolean = kotlin.run granted@{
                    if (pair.second.isEmpty()) {
                        pair.first.forEach {
                            if (ContextCompat.checkSelfPermission(
                                    Utils.getApp(),
                                    it
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                return@granted false
                            }
                        }
                        return@granted true
                    }
                    return@granted false
                }
                if (!isGranted) {
                    android.util.Log.e("ImageUtils", "save to album need storage permission")
                    return@m null
                }
                val file = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    "$dirName/$fileName"
                )
                if (!com.blankj.utilcode.util.ImageUtils.save(bitmap, file, format)) {
                    return@m null
                }
                // The scanner broadcast makes the gallery index the new file on these older
                // versions.
                if (file.exists()) {
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    intent.data = Uri.parse("file://" + file.absolutePath)
                    Utils.getApp().sendBroadcast(intent)
                }
                file
            } else {
                val values = ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                    put(MediaStore.Images.Media.MIME_TYPE, "image/*")
                }
                val external =
                    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else {
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI
                    }
                values.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "${Environment.DIRECTORY_DCIM}/$dirName"
                )
                // IS_PENDING 1 keeps the row hidden from other apps while the bytes are written;
                // setting it back to 0 afterwards publishes the image.
                values.put(MediaStore.Images.Media.IS_PENDING, 1)
                // A null insert means no row was created, so the save counts as failed.
                val uri = Utils.getApp().contentResolver.insert(external, values)
                    ?: return@m null
                var os: OutputStream? = null
                try {
                    os = Utils.getApp().contentResolver.openOutputStream(uri)
                    // Quality 100 is the highest JPEG quality setting.
                    bitmap!!.compress(format, 100, os)
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    Utils.getApp().contentResolver.update(uri, values, null, null)
                    // The content URI is turned into a File only to report the outcome; a null
                    // File from uri2File also counts as failure.
                    UriUtils.uri2File(uri)
                } catch (e: Exception) {
                    // A failed write deletes the half-written row, so no empty entry stays in the
                    // gallery.
                    Utils.getApp().contentResolver.delete(uri, null, null)
                    e.printStackTrace()
                    null
                } finally {
                    // The stream is closed whether or not the write worked.
                    try {
                        os?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Any null from the branches above, such as a refused permission, a failed insert or a
        // write error, ends in the failure toast.
        if (savedFile != null) {
            ToastUtils.showShort(
                StringUtils.getString(R.string.add_device_save_qrcode_success)
            )
        } else {
            ToastUtils.showShort(
                StringUtils.getString(R.string.add_device_save_device_qr_code_failed)
            )
        }
    }

}
