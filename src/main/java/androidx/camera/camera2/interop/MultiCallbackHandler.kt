package androidx.camera.camera2.interop

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.exifinterface.media.ExifInterface
import app.ipc.ui2.TaggedSuccessConsumer
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import com.module.device.R as DeviceR
import com.module.device.add.common.ScanQrCodeFragment
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.module.fenvatec.alertdetection.lanrara.LanraRaFragment
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.module.usermanager.R as UserManagerR
import com.module.usermanager.register.ui.FingerprintLoginFragment
import com.permissionx.guolindev.request.InvisibleFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.R as UikitR
import com.obrora.uikit.calendar.RSAnalysisWeekView
import com.obrora.uikit.calendar.calendarview.CalendarView
import dialog.AlertDialogBuilder
import app.fenvatec.FenvaTecHelper
import app.device.listener.ScanQrResultHandler
import app.device.wifi.DialogNoopListener
import location.LocationUtils
import app.device.wifi.ScanClickListener
import app.device.wifi.WifiScanRefreshLambda
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.functions.BiFunction
import com.google.android.gms.tasks.Continuation
import com.permissionx.guolindev.callback.RequestCallback
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.TaskExecutors

/**
 * One adapter serving several callback interfaces. Each method casts target to the type it
 * expects, so a target of another type throws ClassCastException; onActivityResult also branches
 * on kind.
 */
class MultiCallbackHandler(val kind: Int, val target: Any) :
    CallbackToFutureAdapter.Resolver<Any?>,
    Continuation<Any?, Any?>,
    ActivityResultCallback<Any>,
    RequestCallback,
    BiFunction<Any?, Any?, Any?>,
    CalendarView.OnMonthChangeListener
{
    override fun apply(p0: Any?, p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as Function2<Any?, Any?, Any?>).invoke(p0, p1)
    }

    override fun onMonthChange(year: Int, month: Int) {
        (target as RSAnalysisWeekView).also {
            it.year = year
            it.month = month
            it.yearText.text = year.toString()
            // month is 1-based: month 1 reads index 0 of the array, and a value outside 1 to 12
            // throws.
            it.monthText.text =
                it.context.resources.getStringArray(UikitR.array.month_string_array)[month - 1]
        }
    }

    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        (target as WifiConfigurationScanFragment).also {
            // Checks run in order: Wi-Fi enabled, then the N-and-above check, then the scan. Each
            // dialog returns early, so no scan starts until a retry.
            if (allGranted) {
                val wifiManager: WifiManager = it.wifiManager
                if (!wifiManager.isWifiEnabled) {
                    val wifiDiisConfirmDlg = AlertDialogBuilder(it.requireContext())
                    wifiDiisConfirmDlg.hideTitle()
                    wifiDiisConfirmDlg.setMessage(DeviceR.string.add_device_wifi_disable)
                    wifiDiisConfirmDlg.setPositiveButton(
                        DeviceR.string.add_device_wifi_setting,
                        DialogNoopListener(0)
                    )
                    wifiDiisConfirmDlg.setNegativeButton(
                        DeviceR.string.remote_setting_retry,
                        ScanClickListener(it, 1)
                    )
                    // The dialog cannot be dismissed; the user has to pick settings or retry.
                    wifiDiisConfirmDlg.setNotCancelable()
                    wifiDiisConfirmDlg.show()
                    return
                }

                // Both operands are evaluated, so requireContext() is always called here.
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) and
                    (!LocationUtils.isLocationEnabled(it.requireContext()))
                ) {
                    val locationDlg = AlertDialogBuilder(it.requireContext())
                    locationDlg.hideTitle()
                    locationDlg.setMessage(DeviceR.string.add_device_location_disable)
                    locationDlg.setPositiveButton(
                        DeviceR.string.add_device_location_setting,
                        DialogNoopListener(1)
                    )
                    locationDlg.setNegativeButton(
                        DeviceR.string.remote_setting_retry,
                        ScanClickListener(it, 1)
                    )
                    locationDlg.setNotCancelable()
                    locationDlg.show()
                    return
                }

                it.showLoading(false)
                // When startScan returns false, the result is reported at once and nothing is
                // scheduled.
                if (!wifiManager.startScan()) {
                    it.onScanFinished(false)
                } else {
                    // Any earlier permissionDisposable is disposed before being replaced, so only
                    // one 8000 ms call with WifiScanRefreshLambda stays active.
                    FenvaTecHelper.disposeIfActive(it.permissionDisposable)
                    it.permissionDisposable = com.bumptech.glide.manager.g_2.v(
                        8000L,
                        TimeUnit.MILLISECONDS,
                        WifiScanRefreshLambda(it)
                    )
                }
            } else {
                // Shown whenever any permission is missing, listing only the denied ones.
                Toast.makeText(
                    it.requireContext(),
                    "These permissions are denied: $deniedList",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        (target as TaskCompletionSource<Any?>).also {
            // When the task failed, its exception must be non-null; !! throws
            // NullPointerException otherwise.
            if (task.isSuccessful) it.setResult(task.result) else it.setException(task.exception!!)
        }
        return null
    }

    // Kinds 2, 4, 5 and 7 have their own branches; every other kind falls through to the
    // InvisibleFragment branch.
    override fun onActivityResult(result: Any) {
        when (kind) {
            2 -> {
                (target as ScanQrCodeFragment).also { fragment ->
                    val data = (result as ActivityResult).data
                    // Without returned data or a URI, nothing happens.
                    if (data != null && data.data != null) {
                        val context = fragment.requireContext()
                        val imageUri = data.data
                        Preconditions.j(context, "Please provide a valid Context")
                        Preconditions.j(imageUri, "Please provide a valid imageUri")
                        // Taken before decoding, so the time passed below includes the decode and
                        // any rotation.
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val contentResolver = context.contentResolver
                        val logger = k6.d_2.a
                        val bitmap: Bitmap = try {
                            // A null bitmap becomes an IOException; the catch below takes only
                            // FileNotFoundException, so this one propagates without being logged.
                            var decoded: Bitmap = MediaStore.Images.Media.getBitmap(contentResolver, imageUri)
                                ?: throw IOException("The image Uri could not be resolved.")
                            var orientation = 0
                            // EXIF is read only for content and file URIs; any other scheme keeps
                            // orientation 0, which matches no case and leaves the bitmap
                            // untransformed.
                            if ("content" == imageUri.scheme || "file" == imageUri.scheme) {
                                // Read the EXIF orientation; a failure here is only logged.
                                var exif: ExifInterface? = null
                                // A failure to open the stream or parse EXIF is logged and
                                // orientation stays 0, so decoding still succeeds without
                                // rotation.
                                try {
                                    contentResolver.openInputStream(imageUri)?.use { stream ->
                                        exif = ExifInterface(stream)
                                    }
                                } catch (e: IOException) {
                                    logger.b(
                                        "MLKitImageUtils",
                                        "failed to open file to read rotation meta data: $imageUri",
                                        e
                                    )
                                }
                                val readExif = exif
                                if (readExif != null) {
                                    // A missing tag reads as 1, which has no case below, so the
                                    // image is left as decoded.
                                    orientation = readExif.getAttributeInt("Orientation", 1)
                                }
                            }
                            val matrix1 = Matrix()
                            val width = decoded.width
                            val height = decoded.height
                            var matrix: Matrix? = null
                            // Values follow the EXIF orientation tag: 2 and 4 mirror, 3 turns 180
                            // degrees, 6 and 8 turn 90 and -90 degrees, and 5 and 7 combine a turn
                            // with a mirror. Post-calls apply in order, so the rotation happens
                            // before the scale.
                            when (orientation) {
                                2 -> {
                                    matrix = Matrix()
                                    matrix.postScale(-1.0f, 1.0f)
                                }
                                3 -> {
                                    matrix1.postRotate(180.0f)
                                    matrix = matrix1
                                }
                                4 -> {
                                    matrix1.postScale(1.0f, -1.0f)
                                    matrix = matrix1
                                }
                                5 -> {
                                    matrix1.postRotate(90.0f)
                                    matrix1.postScale(-1.0f, 1.0f)
                                    matrix = matrix1
                                }
                                6 -> {
                                    matrix1.postRotate(90.0f)
                                    matrix = matrix1
                                }
                                7 -> {
                                    matrix1.postRotate(-90.0f)
                                    matrix1.postScale(-1.0f, 1.0f)
                                    matrix = matrix1
                                }
                                8 -> {
                                    matrix1.postRotate(-90.0f)
                                    matrix = matrix1
                                }
                            }
                            if (matrix != null) {
                                val rotated = Bitmap.createBitmap(decoded, 0, 0, width, height, matrix, true)
                                // createBitmap can hand back the source itself; recycling in that
                                // case would destroy the bitmap still in use, so only a distinct
                                // result frees the source.
                                if (decoded !== rotated) {
                                    decoded.recycle()
                                    decoded = rotated
                                }
                            }
                            decoded
                        } catch (e: FileNotFoundException) {
                            logger.b("MLKitImageUtils", "Could not open file: $imageUri", e)
                            throw e
                        }
                        val inputImage = j6.a_2(bitmap)
                        j6.a_2.a(
                            -1, 4, bitmap.height, bitmap.width, bitmap.allocationByteCount, 0,
                            elapsedRealtime
                        )
                        val options = e6.a_2(256)
                        val factory = c6.h_2.c().a(i6.c_2::class.java)
                        val detector = factory.a.b(options) as i6.f_2
                        val executor = factory.b.a.get() as Executor
                        val libraryName =
                            if (true != i6.a_2.c()) "play-services-mlkit-barcode-scanning" else "barcode-scanning"
                        // Locking on the t3.ug_2 class makes concurrent scans build the log sink
                        // one at a time.
                        val logSink = synchronized(t3.ug_2::class.java) {
                            // Both required properties are always set, so this check never fails.
                            val setFlags = (1 or 2).toByte()
                            if (setFlags.toInt() != 3) {
                                val builder = StringBuilder()
                                if ((setFlags.toInt() and 1) == 0) {
                                    builder.append(" enableFirelog")
                                }
                                if ((setFlags.toInt() and 2) == 0) {
                                    builder.append(" firelogEventType")
                                }
                                throw IllegalStateException("Missing required properties:" + builder.toString())
                            }
                            t3.ug_2.b(t3.cg_2(libraryName, true, 1))
                        }
                        val scanTask = BarcodeScannerImpl(options, detector, executor, logSink).c(inputImage)
                        val resultHandler = ScanQrResultHandler(fragment)
                        val successListener = TaggedSuccessConsumer(12, resultHandler)
                        scanTask.c(TaskExecutors.MAIN_THREAD, successListener)
                        scanTask.p(androidx.camera.core.g_2(7, fragment))
                    }
                }
            }
            4 -> {
                (target as LanraRaFragment).also {
                    val data: ActivityResult = result as ActivityResult
                    // Cancelled results, or results without the SCHEDULE_DATA extra, leave the
                    // schedule untouched.
                    if (data.resultCode == Activity.RESULT_OK) {
                        val soundData =
                            data.data?.getParcelableArrayListExtra<ScheduleResponse>("SCHEDULE_DATA")
                        soundData?.also { inData ->
                            val channelState = it.viewModel.repository
                            // The list is replaced in place and notifyChanged runs only when both
                            // channel and scheduleList exist; otherwise the result is dropped
                            // silently.
                            (channelState.channel?.scheduleList as MutableList<ScheduleResponse>?)?.also { siList ->
                                siList.clear()
                                siList.addAll(inData)
                                channelState.refreshChanged()
                            }
                        }
                    }
                }
            }
            5 -> {
                (target as ChannelRecordingFragment).also { fragment ->
                    val data: ActivityResult = result as ActivityResult
                    if (data.resultCode == Activity.RESULT_OK) {
                        val resultFromTimeSchedule =
                            data.data?.getParcelableArrayListExtra<ScheduleResponse>("SCHEDULE_DATA")
                        resultFromTimeSchedule?.also { inData ->
                            Log.d(
                                fragment.TAG,
                                "resultFromTimeSchedule: $inData "
                            )
                            val viewModel = fragment.viewModel
                            // With no current list the schedule is not replaced, but the recording
                            // config is still rebuilt from the existing state.
                            (viewModel.getScheduleList2() as MutableList<ScheduleResponse>?)?.also { scheduleList ->
                                scheduleList.clear()
                                scheduleList.addAll(inData)
                            }
                            viewModel.mutableChanged.value = viewModel.hasChanges()
                        }
                    }
                }
            }
            7 -> {
                (target as FingerprintLoginFragment).also {
                    val data: ActivityResult = result as ActivityResult
                    // Only result code 101 navigates; an absent email extra is passed on as null.
                    when (data.resultCode) {
                        101 -> {
                            val emailAddress = data.data?.getStringExtra("email_address")
                            val bundle = Bundle().apply {
                                putString("path", it.loginPath)
                                putString("emailAddress", emailAddress)
                            }
                            it.navigateWithAnim(
                                UserManagerR.id.action_navigation_login_to_password_login,
                                bundle
                            )
                        }
                    }
                }
            }
            else -> {
                (target as InvisibleFragment).also {
                    it.n(df.k_2(it))
                }
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // The value from Camera2CameraControl.f is returned as this resolver's result.
        return Camera2CameraControl.f(target as Camera2CameraControl, completer)
    }
}
