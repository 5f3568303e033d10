/*
 * Runs the camera QR scan that starts adding a device. Each decoded frame pauses image analysis
 * and hands the first code's text to handleQrCodeContent. That method parses the code's key:value
 * pairs and answers a foreign region, a malformed code or a mismatched account region with a
 * notice. Otherwise it fills the activity-scoped AddDeviceViewModel and looks the device up in
 * DeviceRepository. An unknown device leads to the wired or wireless add flow, or to cloud binding
 * when the code carries both D and G. Analysis stays paused until resumeScan runs, from onResume
 * or a notice's button, and failed frames step the zoom up meanwhile.
 */
package com.module.device.add.common

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.camera.camera2.interop.MultiCallbackHandler
import androidx.camera.camera2.internal.compat.workaround.CallbackAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.config.ConfigStore
import app.config.UserConfiguration
import app.device.DeviceRepository
import app.device.db.Device
import app.device.util.DeviceTypeUtils
import statusbar.StatusBarUtils.setNavigationBarColor3
import app.device.util.setNavigationBarContrastColor
import statusbar.StatusBarUtils.setStatusBarColor
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.android.schedulers.AndroidSchedulers
import com.permissionx.guolindev.PermissionX
import com.google.android.material.color.MaterialColors
import com.google.mlkit.vision.barcode.common.Barcode
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.util.PermissionUtils
import com.king.mlkit.vision.barcode.QRCodeCameraScanFragment
import com.king.view.viewfinderview.ViewfinderView
import com.module.base.R as BaseR
import com.module.device.R
import com.module.device.add.AddDeviceViewModel
import com.tencent.mars.xlog.Log
import com.obrora.uikit.dialog.loading.LoadingDialog
import dialog.AlertDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.zalvadex.RegionPortDelegate
import permission.CameraPermissionReasonCallback

class ScanQrCodeFragment : QRCodeCameraScanFragment() {

    /**
     * Activity-scoped, so the code, type, name and pairingInProgress written in
     * handleQrCodeContent remain available to other fragments of the same activity after
     * navigation.
     */
    val viewModel by activityViewModels<AddDeviceViewModel>()
    /**
     * Assigned in onCreate; openImagePicker launches the gallery through it, so it must not run
     * before onCreate.
     */
    private lateinit var startActivityLauncher : ActivityResultLauncher<Intent>
    private var explainTextView: TextView? = null
    private var viewfinderView: ViewfinderView? = null
    var torchButton: ImageView? = null
    var loadingDialog: LoadingDialog? = null
    /**
     * Observer of the latest device lookup, kept so onDestroyView can dispose it.
     */
    private var disposable: ConsumerSingleObserver<*>? = null

    // 自定义缩放
    private var lastScanTime = 0L
    /**
     * Next ratio for cameraScan.zoomTo; only onScanResultFailure changes it, so it keeps rising
     * across resumed scans within one fragment instance.
     */
    private var zoomRatio = 2f
    private val zoomStep = 2f
    private val zoomIntervalMillis = 5000L

    /**
     * 0 names no view; the torch is bound by hand to open_torch in initUI instead.
     */
    override fun getFlashlightId(): Int = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_scan_qr_code
    }

    override fun getPreviewViewId(): Int {
        return R.id.previewView
    }

    /**
     * Every 5 s the current zoomRatio is passed to cameraScan.zoomTo and then raised by 2, so successive values
     * are 2, 4, 6, and so on.
     */
    override fun onScanResultFailure() {
        val currentTime = System.currentTimeMillis()
        // 每5秒调整一次缩放级别
        if (currentTime - lastScanTime >= zoomIntervalMillis) {
            cameraScan.zoomTo(zoomRatio)
            zoomRatio += zoomStep
            // Re-read after zooming so the next step waits a full interval: with failures 5 s and
            // 7 s after the timer was set, only the first one zooms, and the next zoom comes no
            // earlier than 10 s.
            lastScanTime = System.currentTimeMillis()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance in onCreate, so the launcher exists before the
        // album button can be tapped.
        startActivityLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            MultiCallbackHandler(2, this)
        )
    }

    override fun onDestroyView() {
        // The pending lookup is disposed first so its callbacks cannot show dialogs or navigate
        // once the view is torn down.
        disposable?.dispose()
        super.onDestroyView()
        val activity = activity
        if (activity != null) {
            // Restore the toolbar skin colors
            val color = MaterialColors.getColor(requireContext(), BaseR.attr.app_skin_contrast_toolbar_bg_color, -1)
            setStatusBarColor(requireActivity(), color)
            setNavigationBarContrastColor(activity)
        }
    }

    override fun initCameraScan(cameraScan: CameraScan<List<Barcode>>) {
        super.initCameraScan(cameraScan)
        cameraScan.setPlayBeep(true)
        cameraScan.setVibrate(true)
    }

    override fun onResume() {
        super.onResume()
        // 设置状态栏颜色为灰色
        setStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(),  R.color.grey_900))
        setNavigationBarColor3(requireActivity(), ContextCompat.getColor(requireContext(),  R.color.grey_900))
        // Re-enables analysis paused by the last result, for example on returning from a page the
        // scan navigated to.
        resumeScan()
    }

    fun resumeScan() {
        if (cameraScan != null) {
            // Restarting the timer delays the first zoom step until a full 5000 ms after each
            // resume.
            lastScanTime = System.currentTimeMillis()
            cameraScan.setAnalyzeImage(true)
        }
    }

    override fun initUI() {
        super.initUI()

        rootView.findViewById<ImageView>(R.id.iv_start).setOnClickListener {
            findNavController().navigateUp()
        }
        rootView.findViewById<TextView>(R.id.tv_title).setText(R.string.add_device_scan_title)
        // the photo picker's placeholder and word: the title bar is shared with the full-screen live page
        rootView.findViewById<ImageView>(R.id.iv_end).apply { setImageResource(R.drawable.ic_scan_photos); contentDescription = "Photos" }
        rootView.findViewById<ImageView>(R.id.iv_end).setOnClickListener {
            openImagePicker()
        }

        explainTextView = rootView.findViewById(R.id.scan_explain_tv_1)
        // Without a code to scan, the user chooses how the device connects.
        explainTextView?.setOnClickListener(app.ui.bridge.ClickDispatcher(8, this))
        viewfinderView = rootView.findViewById(R.id.vv_viewfinderView)
        val metrics = resources.displayMetrics
        val screenWidth = metrics.widthPixels
        val screenHeight = metrics.heightPixels
        // Using the shorter side keeps the frame inside the screen in either orientation: a 1080 x
        // 2340 px display gives 1080, a 594 px frame and a 297 px bottom padding.
        val minDimension = if (screenWidth > screenHeight) screenHeight else screenWidth

        // Calculate the view finder size based on the screen
        val viewFinderSize = (minDimension * 0.55f).toInt()
        viewfinderView?.setFramePaddingBottom(viewFinderSize / 2)

        // Adjust text position
        val explainParams = explainTextView?.layoutParams as RelativeLayout.LayoutParams
        // The cast requires scan_explain_tv_1 to sit in a RelativeLayout, or initUI throws; the
        // text lands 10 px below mid-screen, at 1180 px on a 2340 px tall display.
        explainParams.topMargin = screenHeight/2 + 10
        explainTextView?.layoutParams = explainParams

        torchButton = rootView.findViewById(R.id.open_torch)
        torchButton?.setOnClickListener {
            // 打开或关闭闪光灯
            toggleTorchState()
        }

        // Check if the device has a flashlight
        val hasFlash = activity?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)!!

        // Disable the torch button if no flashlight is available
        if (!hasFlash) {
            torchButton?.isEnabled = false
        }

        rootView.findViewById<TextView>(R.id.skip_other_way_to_add).apply {
            setOnClickListener {
                // Navigate to manual addition page
                findNavController().navigate(R.id.action_ScanQrCode_to_manualAddDevice)
            }
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG // underline the text
        }
    }

    override fun requestCameraPermissionResult(permissions: Array<String>, grantResults: IntArray) {
        // A granted camera permission starts the preview at once; otherwise PermissionX explains
        // the reason before asking again, and offers the settings screen once the user has denied
        // it permanently.
        if(PermissionUtils.requestPermissionsResult(Manifest.permission.CAMERA, permissions, grantResults)){
            startCamera()
        } else {
            PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                .onExplainRequestReason(CameraPermissionReasonCallback(this))
                .explainReasonBeforeRequest()
                .onForwardToSettings(CameraPermissionReasonCallback(this))
                .request(CallbackAdapter(6, this))
        }
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>){
        Log.i(TAG, "onResultCallback, parse result: $result")
        // 暂停扫描
        cameraScan.setAnalyzeImage(false)

        // An empty result or a null rawValue becomes an empty string, which yields no pairs and so
        // reaches the incorrect-QR notice.
        if(result.result.isNotEmpty()){
            // 只处理一个二维码，其他的都不处理
            handleQrCodeContent(result.result[0].rawValue ?: "")
        } else {
            handleQrCodeContent("")
        }
    }

    /** The gallery picker, as the album button's handler names it. */
    fun openAlbum() = openImagePicker()

    /**
     * Picks one image from shared storage; the chosen image comes back through
     * startActivityLauncher's callback.
     */
    fun openImagePicker() {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        // setDataAndType keeps both values, whereas setType alone would clear the URI set in the
        // constructor.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        startActivityLauncher.launch(intent)
    }

    fun handleQrCodeContent(qrContent: String){
        // QR content is a list of "key:value" pairs separated by ';'
        val qrCodeParams = HashMap<String, String>()
        for (item in qrContent.split(';')) {
            // Entries without exactly one colon are dropped, e.g. "R:RPA00;M:X1;note;a:b:c" keeps
            // only R and M; a repeated key keeps its last value.
            val pair = item.split(":")
            if (pair.size != 2) {
                continue
            }
            qrCodeParams[pair[0]] = pair[1]
        }
        Log.e("QrCodeUtils", "getQrCodeMap: $qrCodeParams")
        // Tested on the raw R value, before any prefix is cut off, and used later to choose
        // between the RP- and RC- device names.
        val isRP = qrCodeParams["R"]?.startsWith("RP") == true
        var region: String? = qrCodeParams["R"]
        val model = qrCodeParams["M"]
        val uid = qrCodeParams["C"]
        val version = qrCodeParams["P"]
        // P2P needs both D and G; with only one of them, neither p2pDid nor p2pToken is kept.
        val isP2P: Boolean = qrCodeParams.contains("D") && qrCodeParams.contains("G")
        val p2pDid: String? = if(isP2P) qrCodeParams["D"] else null
        val p2pToken: String? = if(isP2P) qrCodeParams["G"] else null
        Log.e("ScanQrCodeFragment", "R: $region, M: $model, C: $uid, D: $p2pDid, G: $p2pToken, P: $version")
        if(isP2P){
            if(isRP){
                region = region?.substringAfter("RP")

                // After RP is cut off, the code passes when the app's signature is A00, when the
                // region is A00, or when the two match ignoring case; e.g. R:RPA00 always passes,
                // while R:RPB01 passes only where the signature is B01.
                if(!"A00".equals(RegionPortDelegate.getSignature(), true) &&
                    !"A00".equals(region, true) &&
                    !RegionPortDelegate.getSignature().equals(region, true)) {
                    showNoticeDialog(
                        R.string.add_device_unrecognized_device,
                        R.string.dialog_title_notice,
                        R.string.dialog_got_it,
                    )
                    return
                }
            } else {
                // For P2P codes without RP the RC prefix is optional, and 00 plays the role that
                // A00 plays above.
                if (region?.startsWith("RC") == true) {
                    region = region.substringAfter("RC")
                }
                if(!"00".equals(RegionPortDelegate.getSignature(), true) &&
                    !"00".equals(region, true) &&
                    !RegionPortDelegate.getSignature().equals(region, true)) {
                    showNoticeDialog(
                        R.string.add_device_unrecognized_device,
                        R.string.dialog_title_notice,
                        R.string.dialog_got_it,
                    )
                    return
                }
            }
        } else if(region?.startsWith("RP") == true){
            // Codes without D and G skip the region check; the prefix is cut only so that the
            // emptiness test below sees the bare region.
            region = region.substringAfter("RP")
        } else if (region?.startsWith("RC") == true){
            region = region.substringAfter("RC")
        }
        // Region, model and a uid of exactly 15 characters are required; R:RP alone leaves an
        // empty region, and each of these failures offers a retry that resumes scanning.
        if (region.isNullOrEmpty() || model == null || model.isEmpty() || uid == null || uid.isEmpty() || uid.length != 15) {
            showNoticeDialog(
                R.string.add_device_incorrect_qrcode_message,
                R.string.add_device_incorrect_qrcode,
                R.string.remote_setting_retry,
                )
            return
        }
        // A G token, when present, must equal the account region code ignoring case; codes without
        // G skip this check.
        if(!TextUtils.isEmpty(p2pToken) && !ConfigStore.getInstance().getRegionCode().equals(p2pToken, true)){
            showNoticeDialog(
                R.string.add_device_region_mismatch,
                R.string.dialog_title_notice,
                R.string.dialog_got_it
            )
            return
        }

        with(viewModel) {
            this.qrCode = qrContent
            this.deviceType = model
            this.deviceSubType = uid
            // With M:X1 and uid 123456789012345 the name is RP-X1-123456789012345 for an RP
            // region, and RC-X1-123456789012345 for any other region, prefixed or not.
            this.deviceName = if(isRP){
                "RP-$model-$uid"
            } else {
                "RC-$model-$uid"
            }

            // Looks up the uid; results are delivered on the main thread, where the dialogs and
            // navigation below must run, and the map step only logs and passes the device through.
            val single = SingleMap(DeviceRepository.getDeviceSettings(deviceSubType ?: "").observeOn(AndroidSchedulers.mainThread())) {
                Log.i(TAG, "start to search device [$deviceSubType] in database")
                it
            }
            // Success means the device is already stored, so only a notice appears; the error
            // callback is the not-found path, and every error the lookup emits takes it.
            val observer = ConsumerSingleObserver<Device>(
                { deviceSettings ->
                    Log.i(TAG, "device [$deviceSubType] exists in database")
                    showNoticeDialog(
                        R.string.add_device_device_already_exist,
                        R.string.add_device_device_already_exist_title,
                        R.string.dialog_got_it
                    )

                }, {
                    Log.i(TAG, "device [$deviceSubType] NOT exists in database")
                    // Set on the shared view model before any navigation or binding starts.
                    pairingInProgress = true
                    // Without a D value, NVR models go to the wired add flow and all others to the
                    // wireless one.
                    if(p2pDid.isNullOrEmpty()){
                        if(DeviceTypeUtils.isNvr(model)){
                            findNavController().navigate(R.id.action_ScanQrCodeFragment_to_AddWiredDevice)
                        } else {
                            findNavController().navigate(R.id.action_ScanQrCodeFragment_to_AddWirelessDevice)
                        }
                    } else {
                        if (loadingDialog == null) {
                            loadingDialog = LoadingDialog(requireActivity())
                        }
                        loadingDialog!!.show()
                        // The code's cloud id and device code go to the cloud, which binds the device.
                        val cloudIdRef = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = uid }
                        val codeRef = kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = p2pDid }
                        lifecycleScope.launch { parseQrCodeCoroutine(cloudIdRef, codeRef, this@ScanQrCodeFragment) }

                        // The dialog closes after 3000 ms whether or not binding has finished;
                        // both coroutines belong to lifecycleScope and stop if the fragment is
                        // destroyed.
                        lifecycleScope.launch {
                            delay(3000)
                            loadingDialog?.dismiss()
                        }
                    }
                }
            )
            // Subscribing starts the lookup, and the observer is stored so onDestroyView can
            // cancel it.
            single.subscribe(observer)
            this@ScanQrCodeFragment.disposable = observer
        }
    }

    /**
     * Only the malformed-code notice passes the retry label, so the region, mismatch and duplicate
     * notices leave the scan screen when confirmed.
     */
    fun showNoticeDialog(@StringRes message: Int, @StringRes title: Int, @StringRes btnTxt: Int){
        AlertDialogBuilder(requireContext()).apply {
            create()
            setTitle(title)
            setMessage(message)
            create()
            setPositiveButton(btnTxt) {
                // Retry resumes the scan; confirming any other notice leaves the scan screen, and
                // where it is the graph's first page (nothing to go up to), the scan resumes.
                if (btnTxt == R.string.remote_setting_retry || !findNavController().navigateUp()) resumeScan()
            }
            show()
        }
    }

    companion object {
        private const val TAG = "ScanQrCodeFragment"
    }
}

/** The account's region code, which a scanned device's token must match. */
private fun UserConfiguration?.getRegionCode(): String = ConfigStore.getAccountConfig().getLastRegionCode()
