/*
 * Adapts one target object to several callback interfaces: RxJava's BiFunction forwards to a
 * two-argument function, month changes update a week view, permission results drive a Wi-Fi scan
 * fragment, Task continuations complete a TaskCompletionSource, and activity results go to one of
 * several fragments. Each callback casts target to the type it expects, so a handler built with
 * the wrong target throws ClassCastException only when that callback fires. Only onActivityResult
 * reads kind, and any value other than 2, 4, 5 or 7 makes it do nothing. The handler keeps no
 * state beyond the two constructor values.
 */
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
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.module.device.R as DeviceR
import com.module.device.add.common.ScanQrCodeFragment
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.module.fenvatec.alertdetection.lanrara.SoundDetectionFragment
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment
import com.module.usermanager.R as UserManagerR
import com.module.usermanager.register.ui.FingerprintLoginFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.R as UikitR
import com.obrora.uikit.calendar.RSAnalysisWeekView
import com.obrora.uikit.calendar.calendarview.CalendarView
import dialog.AlertDialogBuilder
import app.fenvatec.RemoteSettingHelper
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

class MultiCallbackHandler(val kind: Int, val target: Any) :
    Continuation<Any?, Any?>,
    ActivityResultCallback<ActivityResult>,
    RequestCallback,
    BiFunction<Any?, Any?, Any?>,
    CalendarView.OnMonthChangeListener
{
    // Both arguments are passed unchanged and the function's value is returned as is; the
    // unchecked cast verifies only that target is a Function2, not its parameter types.
    override fun apply(p0: Any?, p1: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (target as Function2<Any?, Any?, Any?>).invoke(p0, p1)
    }

    // The year and month are stored on the view before its labels are rewritten.
    override fun onMonthChange(year: Int, month: Int) {
        (target as RSAnalysisWeekView).also {
            it.year = year
            it.month = month
            it.yearText.text = year.toString()
            // Month is taken as 1-based: month 1 reads array element 0 and month 12 reads element
            // 11, while month 0 or a month past the array's size throws
            // ArrayIndexOutOfBoundsException.
            it.monthText.text =
                it.context.resources.getStringArray(UikitR.array.month_string_array)[month - 1]
        }
    }

    // Checks run in a fixed order: all permissions granted, then Wi-Fi enabled, then location
    // enabled on API 24 and later, and only then a scan. Each failing check shows a non-cancelable
    // dialog and returns without scanning, and both dialogs give the retry button a
    // ScanClickListener(it, 1).
    override fun onResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        (target as WifiConfigurationScanFragment).also {
            if (allGranted) {
                // The same WifiManager is used for the enabled check and for startScan below.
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

                // Loading is shown only once both dialog checks have passed, just before the scan
                // request.
                it.showLoading(false)
                // A refused scan request reports onScanFinished(false) at once, and no delayed
                // refresh is set up.
                if (!wifiManager.startScan()) {
                    it.onScanFinished(false)
                } else {
                    // The earlier handle in permissionDisposable goes through disposeIfActive
                    // before the field is overwritten, so the field only ever holds the newest
                    // handle.
                    RemoteSettingHelper.disposeIfActive(it.permissionDisposable)
                    // WifiScanRefreshLambda is handed over with an 8000 ms delay, and the returned
                    // handle is kept so a later result can dispose it.
                    it.permissionDisposable = com.bumptech.glide.manager.SharedHelpers.runOnMainAfter(
                        8000L,
                        TimeUnit.MILLISECONDS,
                        WifiScanRefreshLambda(it)
                    )
                }
            } else {
                // The denied list is shown through List.toString, giving text such as "These
                // permissions are denied: [perm1, perm2]".
                Toast.makeText(
                    it.requireContext(),
                    "These permissions are denied: $deniedList",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    // Copies the finished task's outcome into the target TaskCompletionSource and returns null, so
    // the continuation's own task always resolves to null.
    override fun then(task: Task<Any?>): Any? {
        @Suppress("UNCHECKED_CAST")
        (target as TaskCompletionSource<Any?>).also {
            // When the task failed, its exception must be non-null; !! throws
            // NullPointerException otherwise.
            if (task.isSuccessful) it.setResult(task.result) else it.setException(task.exception!!)
        }
        return null
    }

    override fun onActivityResult(result: ActivityResult) {
        // The kind value chosen at construction decides which fragment type target is cast to.
        when (kind) {
            2 -> {
                (target as ScanQrCodeFragment).also { fragment ->
                    val data = result.data
                    // When there is no result intent or no picked URI, nothing is reported to the
                    // fragment.
                    if (data != null && data.data != null) {
                        // The picked picture is decoded (EXIF rotation applied) and searched for
                        // QR codes only; results arrive on the main thread.
                        val inputImage = try {
                            // An unreadable file is reported as an empty result list, the same as
                            // a scan failure, and return@also leaves the branch before any scanner
                            // is created.
                            InputImage.fromFilePath(fragment.requireContext(), data.data!!)
                        } catch (e: IOException) {
                            ScanQrResultHandler(fragment)(emptyList())
                            return@also
                        }
                        val options = BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()
                        // One handler serves both listeners, so a scanner failure and a picture
                        // with no QR code both reach the fragment as an empty list.
                        val resultHandler = ScanQrResultHandler(fragment)
                        BarcodeScanning.getClient(options).process(inputImage)
                            .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { resultHandler(it) }
                            .addOnFailureListener(TaskExecutors.MAIN_THREAD) { resultHandler(emptyList()) }
                    }
                }
            }
            4 -> {
                (target as SoundDetectionFragment).also {
                    val data: ActivityResult = result as ActivityResult
                    // Only RESULT_OK is handled; a missing "SCHEDULE_DATA" extra yields null and
                    // leaves every schedule untouched.
                    if (data.resultCode == Activity.RESULT_OK) {
                        val soundData =
                            data.data?.getParcelableArrayListExtra<ScheduleResponse>("SCHEDULE_DATA")
                        soundData?.also { inData ->
                            val channelState = it.viewModel.repository
                            (channelState.channel?.scheduleList as MutableList<ScheduleResponse>?)?.also { siList ->
                                siList.clear()
                                // The existing list is cleared and refilled in place rather than
                                // replaced, so anything holding that same list object sees the new
                                // entries.
                                siList.addAll(inData)
                                // Runs only when the channel and its schedule list are both
                                // non-null, right after the list has been refilled.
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
                            // Unlike the sound branch, a RESULT_OK result carrying the extra
                            // always updates the change flag, even when getScheduleList2() returns
                            // null.
                            val viewModel = fragment.viewModel
                            (viewModel.getScheduleList2() as MutableList<ScheduleResponse>?)?.also { scheduleList ->
                                scheduleList.clear()
                                // The returned list is refilled in place, so the schedules land in
                                // whatever object the view model handed back.
                                scheduleList.addAll(inData)
                            }
                            // Evaluated after the list is refilled, so hasChanges sees the new
                            // schedule entries.
                            viewModel.mutableChanged.value = viewModel.hasChanges()
                        }
                    }
                }
            }
            7 -> {
                (target as FingerprintLoginFragment).also {
                    val data: ActivityResult = result as ActivityResult
                    // Only result code 101 leads anywhere; every other code, including RESULT_OK
                    // and RESULT_CANCELED, is ignored.
                    when (data.resultCode) {
                        101 -> {
                            // The email extra may be absent, in which case null is stored under
                            // "emailAddress" and the navigation still happens.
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
        }
    }
}
