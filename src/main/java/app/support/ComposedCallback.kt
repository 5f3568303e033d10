package app.support

import analyze.FrameAnalyzer
import analyze.FrameResultListener
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bridge.MessageHandler
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import checks.Checks
import com.module.device.R
import com.module.device.add.wireless.pre.SearchDeviceFragment

import com.module.device.shared.ui.AcceptedDeviceFragment
import com.module.device.shared.ui.ShareUsersFragment
import com.module.fenvatec.bean.ElbeRoData
import com.module.fenvatec.bean.ScheduleResponse
import com.module.fenvatec.event.linecrossingdetection.ElbeRoFragment
import com.permissionx.guolindev.request.InvisibleFragment
import app.bellazo.ConsumerDispatcher
import detect.DetectorFrameAnalyzer
import ui.permission.PermissionDialog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import com.permissionx.guolindev.request.ForwardScope
import app.stream.SnapshotManager
import tasks.ExecutorHolder
import util.ResourceUtils
import vision.FrameImage
import java.nio.ByteBuffer

/**
 * 按 type 分派的组合回调，target 为各回调所属的对象
 */
class ComposedCallback : EventStore.DbFunction<SQLiteDatabase, Any?>, ImageAnalysis.Analyzer, MessageHandler,
    ForwardToSettingsCallback, SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback<ActivityResult> {

    /**
     * type is read only by onActivityResult and onRefresh. Every override casts target directly,
     * so target's class must match the interface in use, or a ClassCastException is thrown.
     */
    private val type: Int
    private val target: Any?

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    override fun onMessage(param: String) {
        val manager = target as SnapshotManager
        // observeOn moves delivery of param to the main thread before the handler sees it.
        val stream = Observable.just(param).observeOn(AndroidSchedulers.mainThread())
        val handler = SnapshotManager.ParamHandler(manager)
        stream.subscribe(ConsumerDispatcher(9, handler))
    }

    override fun analyze(image: ImageProxy) {
        val scan = target as com.king.camera.scan.a_2
        if (scan.h && !scan.i) {
            val analyzer = scan.g
            if (analyzer != null) {
                val listener = scan.m
                val frameAnalyzer = analyzer as FrameAnalyzer
                val initialized = frameAnalyzer.bufferInitialized
                val queue = frameAnalyzer.bufferQueue
                // The buffer is allocated once, sized from the first frame. For 640x480, pixels is
                // 307200, and 307200 / 4 * 2 + 307200 = 460800 bytes, which is 1.5 bytes per
                // pixel.
                if (!initialized.get()) {
                    val width = image.width
                    val pixels = image.height * width
                    // NV21 缓冲区：Y 平面加上 UV 平面
                    queue.add(ByteArray(pixels / 4 * 2 + pixels))
                    initialized.set(true)
                }
                // A frame that arrives while the queue is empty is skipped and only closed. Here
                // the buffer goes back into the queue only in the catch block.
                if (!queue.isEmpty()) {
                    val bytes = queue.poll() as ByteArray
                    try {
                        FrameAnalyzer.copyImageData(image, bytes)
                        val width = image.width
                        val height = image.height
                        val rotationDegrees = image.imageInfo.rotationDegrees
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        Checks.requireNotNull(bytes)
                        val buffer = ByteBuffer.wrap(bytes)
                        val frameImage = FrameImage(buffer, width, height, rotationDegrees)
                        // 17 为 NV21 图像格式
                        FrameImage.recordMetrics(17, 2, height, width, bytes.size, rotationDegrees, elapsedRealtime)
                        val task = (frameAnalyzer as DetectorFrameAnalyzer).detector.process(frameImage)
                        val resultListener = FrameResultListener(frameAnalyzer, bytes, listener, image)
                        task.addSuccessListener(ExecutorHolder.main, resultListener)
                        task.addFailureListener(androidx.camera.core.processing.n_2(frameAnalyzer, bytes, listener))
                    } catch (e: Exception) {
                        // 识别失败时归还缓冲区并通知空结果
                        queue.add(bytes)
                        listener.owner.k.postValue(null)
                    }
                }
            }
        }
        // Close on every path, including skipped frames, because CameraX withholds further frames
        // until each ImageProxy is closed.
        image.close()
    }

    /**
     * Clears the dropped-event log, then stamps the metrics upload time from the store's clock.
     * Always returns null.
     */
    override fun apply(database: SQLiteDatabase): Any? {
        val store = target as EventStore
        database.compileStatement("DELETE FROM log_event_dropped").execute()
        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime()).execute()
        return null
    }

    /**
     * Shows a settings dialog listing the denied permissions, so the user can grant them manually.
     */
    override fun onForwardToSettings(scope: ForwardScope, deniedList: List<String>) {
        val fragment = target as SearchDeviceFragment
        val context = fragment.requireContext()
        val message = ResourceUtils.getString(R.string.permission_manually_setting, null)
        val positiveText = R.string.permission_dialog_setting
        scope.showForwardToSettingsDialog(PermissionDialog(context, message, deniedList, positiveText))
    }

    /**
     * Type 6 expects a ElbeRoFragment target. Every other type assumes an InvisibleFragment.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (type) {
            6 -> {
                val fragment = target as ElbeRoFragment
                // Results that are not OK, or that carry no data, are ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val bundleExtra = data.getBundleExtra("EVENT_SMART_ZONE_BUNDLE")
                        if (bundleExtra != null) {
                            val parcelable = bundleExtra.getParcelable<ElbeRoData>("EVENT_SMART_ZONE_DATA")
                            if (parcelable != null) {
                                val holder = fragment.viewModel.holder
                                // Zone data is applied only when it has an entry for the current
                                // channel key. The rule info is written to both the channel and
                                // its copy, so the two stay equal.
                                val bean = parcelable.channelInfo[holder.channelKey]
                                if (bean != null) {
                                    holder.data = parcelable
                                    val channel = holder.channel
                                    if (channel != null && holder.channelCopy != null) {
                                        channel.ruleInfo = bean.ruleInfo
                                        val channelCopy = holder.channelCopy!!
                                        channelCopy.ruleInfo = bean.ruleInfo
                                        holder.refresh()
                                    }
                                }
                            }
                        }
                        // The schedule list is replaced in place, whether or not zone data was
                        // present.
                        val scheduleData = data.getParcelableArrayListExtra<ScheduleResponse>("SCHEDULE_DATA")
                        if (scheduleData != null) {
                            val holder = fragment.viewModel.holder
                            val channel = holder.channel
                            if (channel != null) {
                                val scheduleList = channel.scheduleList
                                if (scheduleList != null) {
                                    scheduleList.clear()
                                    scheduleList.addAll(scheduleData)
                                    holder.refresh()
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val fragment = target as InvisibleFragment
                if (fragment.j()) {
                    val task = fragment.t
                    val builder = fragment.s
                    // Copying into a new list keeps the request unaffected by later edits to
                    // pendingPermissions.
                    task.request(ArrayList(builder.pendingPermissions))
                }
            }
        }
    }

    /**
     * Type 4 reloads the accepted-device list. Other types stop the spinner at once and post a
     * refresh event, which postValue allows from any thread.
     */
    override fun onRefresh() {
        when (type) {
            4 -> {
                val fragment = target as AcceptedDeviceFragment
                fragment.refreshDevices()
            }
            else -> {
                val fragment = target as ShareUsersFragment
                // The view must exist here, because binding throws without one.
                fragment.binding.refreshLayout.isRefreshing = false
                fragment.viewModel.finishedLiveData.postValue(true)
            }
        }
    }

}
