/*
 * Routes callbacks from permission requests, a calendar view, an activity result and an RxJava
 * observable into the fragment, dialog or view model passed as target. Each override casts target
 * to the one type it serves. Only onResult and onActivityResult branch on kind; the other
 * overrides ignore it. Permission results start a recorder, save a QR code or request location
 * updates. An activity result replaces a ring schedule and flags whether it changed. The
 * observable stitches the panorama images for one device and emits the output file path.
 */
package androidx.camera.camera2.interop

import android.app.Activity
import android.location.LocationManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.permissionx.guolindev.callback.RequestCallback as ImagePickListener
import com.permissionx.guolindev.callback.ExplainReasonCallback
import calendar.CalendarDialog
import com.module.basicfunction.lullaby.LullabiesFragment
import com.module.basicfunction.panorama.ui.PanoramaViewModel
import com.module.device.R as DeviceR
import com.module.device.add.wireless.setup.WifiConfigurationScanFragment
import com.module.device.add.wireless.setup.WifiConfigurationSetupFragment
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.ralrinex.DeviceRingFragment
import com.module.stitching.JniStitchingHandler
import com.module.usermanager.register.ui.ChooseRegionFragment
import com.tencent.mars.xlog.Log
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.CalendarView
import app.common.AppUtils
import ui.permission.PermissionDialog
import app.click2.CloseLiveRunnable
import com.permissionx.guolindev.request.ExplainScope
import panorama.FunctionComparatorAdapter
import panorama.StitchImageFileFilter
import panorama.StringComparator
import app.sdk.ImageSelectListener
import app.playback.model.StringCallback
import util.ResourceUtils
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableEmitter
import account.UserSession
import stitch.StitchError
import java.io.File

/**
 * Single adapter for many callback interfaces; kind selects which branch runs and target is cast
 * to that branch's owner, so kind and the type of target must be paired correctly or the cast
 * throws ClassCastException.
 */
class MultiCallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any?) : ImageSelectListener, CalendarView.OnMonthChangeListener, ExplainReasonCallback, ActivityResultCallback<Any?>, ObservableOnSubscribe<Any>, ImagePickListener {

    /**
     * Whatever kind is, target must be a WifiConfigurationScanFragment; the dialog is built from
     * its context and shows the permissions that PermissionX asks to explain.
     */
    override fun onExplainReason(
        scope: ExplainScope,
        permissions: List<String>
    ) {
        val thiz = target as WifiConfigurationScanFragment
        scope.showRequestReasonDialog(
            PermissionDialog(
                thiz.requireContext(),
                ResourceUtils.getString(DeviceR.string.add_device_request_permission_explain, null),
                permissions
            )
        )
    }

    override fun onResult(
        isGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // Codes other than 2 and 6 all fall to the last branch, so any unlisted kind is treated as a
        // ChooseRegionFragment.
        when (kind) {
            2 -> {
                val thiz = target as LullabiesFragment
                if (isGranted) {
                    thiz.setupRecorder()
                } else {
                    // On denial a CloseLiveRunnable is posted to the record view, so it runs later
                    // on that view's UI thread instead of inside this callback.
                    thiz.binding.recordView.post(CloseLiveRunnable())
                }
            }

            6 -> {
                val thiz = target as WifiConfigurationSetupFragment
                if (isGranted) {
                    thiz.saveQrCode()
                } else {
                    // deniedList is printed with its list toString, for example "These permissions
                    // are denied: [android.permission.CAMERA]".
                    Toast.makeText(
                        thiz.requireContext(),
                        "These permissions are denied: $deniedList",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            else -> {
                val thiz = target as ChooseRegionFragment
                if (isGranted) {
                    // The !! throws NullPointerException if the fragment has not set
                    // locationManager before the permission result arrives.
                    val locationManager =
                        thiz.locationManager!!
                    // Network-provider fixes are delivered to thiz.locationListener at most every
                    // 2000 ms and only after a move of at least 10 metres.
                    locationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        2000L,
                        10f,
                        thiz.locationListener
                    )
                } else {
                    // The loading indicator is dismissed before the location settings dialog is
                    // shown, so the user can answer the dialog.
                    thiz.dismissLoading()
                    thiz.showLocationSettingDialog()
                    Log.d(
                        "e",
                        "the error is occur! you must grant the permission of Location"
                    )
                }
            }
        }
    }

    /**
     * Ignores kind and forwards param unchanged, so target must implement StringCallback.
     */
    override fun dispatchCallback(param: String) {
        (target as StringCallback).onCallback(param)
    }

    // CalendarView.OnMonthChangeListener
    override fun onMonthChange(year: Int, month: Int) {
        (target as CalendarDialog).apply {
            // The title shows only the year, for example "2024".
            titleView.text = "$year"
            // month is treated as 1-based: month 3 reads index 2 of month_string_array, and month
            // 0 would throw ArrayIndexOutOfBoundsException.
            subtitleView.text = context.resources.getStringArray(R.array.month_string_array)[month - 1]
            // The dialog's own callback runs only after both text views show the new month.
            monthChangeCallback.invoke(year, month)
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Only kind 7 is handled; results for any other kind are ignored.
            7 -> {
                var thiz = target as DeviceRingFragment
                // This cast smart-casts result to ActivityResult for the rest of the branch and
                // throws ClassCastException if the result has another type.
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    // A non-OK result, a missing data intent or a missing SCHEDULE_DATA extra all
                    // leave the schedule untouched.
                    result.data?.getParcelableArrayListExtra<ScheduleResponse>("SCHEDULE_DATA")
                        ?.let { list ->
                            val repository = thiz.viewModel.repository
                            // If there is no current data or schedule list, the result is dropped
                            // and statusLiveData keeps its old value.
                            (repository.ringData?.scheduleList as MutableList<ScheduleResponse>?)?.let { scheduleList ->
                                scheduleList.clear()
                                // The existing list object is cleared and refilled in place rather
                                // than replaced, so ringData keeps the same scheduleList
                                // reference.
                                scheduleList.addAll(list)
                                // 与原始数据比较，标记是否有修改
                                val current = repository.ringData
                                // The flag is computed after the list is replaced, so it reflects
                                // the new contents against savedData.
                                repository.statusLiveData.value =
                                    if (current != null) current != repository.savedData else false
                            }
                        }
                }
            }

        }
    }

    /**
     * All the stitching work runs inside subscribe, on whichever thread the subscription is made,
     * and blocks that thread until the native call returns.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        val viewModel = target as PanoramaViewModel

        val path = AppUtils.getPanoramaPath(UserSession.userId)

        /**
         * 待拼接的图片在 did/stitching 目录下，拼接好的全景文件为 did/stitching.png
         */
        val did = viewModel.did
        // With path "/p" and did "d", the folder is "/p/d/stitching" and the output is
        // "/p/d/stitching.png" beside it.
        val folderPath = File(path + '/' + did + "/stitching")
        if (folderPath.exists()) {
            val dirPath = folderPath.path
            val files = folderPath.list(StitchImageFileFilter())
            // When listing fails or no file passes the filter, the emitter receives onError.
            if (files?.isNotEmpty() == true) {
                val filePathList = mutableListOf<String>()
                filePathList.addAll(files)
                // Sorting fixes the order in which images are handed to the native stitcher.
                filePathList.sortWith(FunctionComparatorAdapter(StringComparator()))

                val startTimeStamp = System.currentTimeMillis()
                // The native handle is created, fed every image, processed and then released, in
                // that order.
                val handle = JniStitchingHandler.stitch_create()
                for (fileName in filePathList) {
                    Log.i(
                        "PanoramaViewModel",
                        "stitch_add_pic: " + dirPath + "/" + fileName
                    )
                    // Each image is passed by its full path, built from the folder path and the
                    // file name.
                    JniStitchingHandler.stitch_add_pic(handle, dirPath + "/" + fileName)
                }
                val outFilePath = "$path/$did/stitching.png"
                Log.i("PanoramaViewModel", "outFilePath: $outFilePath")
                // A return of 0 counts as success; any other value is reported as a StitchError.
                val ret = JniStitchingHandler.stitch_proc(
                    handle, outFilePath
                )
                Log.d("PanoramaViewModel", "stitch_proc ret: " + ret)
                Log.d(
                    "PanoramaViewModel",
                    "stitch halt time: " + (System.currentTimeMillis() - startTimeStamp).toString() + " ms"
                )
                // The handle is released before either result is emitted.
                JniStitchingHandler.stitch_release(handle)
                if (ret == 0) {
                    val callback = emitter
                    // On success exactly one item, the output path, is emitted before completion.
                    callback.onNext(outFilePath)
                    callback.onComplete()
                } else {
                    // The nonzero return code is logged above but is not carried in the error.
                    val error = StitchError()
                    emitter.onError(error)
                }
            } else {
                Log.e("PanoramaViewModel", folderPath.path.toString() + " has no images")
                // fillInStackTrace returns the same Throwable, so the error passed to onError has
                // its stack captured here.
                val error = Throwable("${folderPath.path} has no images").fillInStackTrace()
                emitter.onError(error)
            }
        } else {
            Log.e("PanoramaViewModel", folderPath.path.toString() + " not exists")
            val error = Throwable("${folderPath.path} not exists").fillInStackTrace()
            // A missing folder fails the same way as an empty one, but with a "not exists"
            // message.
            emitter.onError(error)
        }
    }

}
