/*
 * Shows recorded video files in a grid, grouped under full-width day headers, and runs their
 * downloads over either the device SDK connection or cloud storage. onViewCreated builds the grid
 * and registers LiveData, EventBus and click handlers, each of which gets a reference to this
 * fragment. Four shared collections hold the download state: a pool of file names, a map of
 * running sessions, a list of active nodes and a waiting queue. startDownload takes a name from
 * the pool, and stopTask puts it back and may start the next waiting node. resetDownloads, which
 * runs on destroy, stops every running session and empties all four collections.
 */
package com.module.basicfunction.fragment

import app.video.adapter.DownloadFileNode
import app.video.adapter.DownloadFileNodeProvider
import app.video.adapter.DownloadFileResultParam
import app.video.adapter.VideoInfo
import app.video.adapter.VideoTimeNodeProvider
import sellevia.EventBus
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.playback.callbacks.DownloadAddObserverSetup
import app.playback.callbacks.DownloadItemRefresher
import app.playback.callbacks.DownloadListLoader
import app.playback.callbacks.DownloadListObserverSetup
import app.playback.callbacks.DownloadListUpdater
import app.playback.callbacks.DownloadObserverRegistrar
import app.playback.callbacks.DownloadStatusObserverSetup
import app.playback.callbacks.ObserveDownloadClickAction
import app.playback.callbacks.RetryDownloadOnFalseAction
import app.playback.callbacks.TouchConsumeListener
import app.playback.callbacks.UpdateDownloadListStateAction
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.BaseFunctionFragment
import com.module.basicfunction.R
import com.module.basicfunction.adapter.DownloadFileAdapter
import com.module.basicfunction.databinding.FragmentDownloadFileBinding
import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel
import com.module.core.cloudstorage.CloudStorageCallbackAdapter
import com.module.core.cloudstorage.CloudStorageDownLoadByFile
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.device.state2.DeviceState
import feedback2.FeedbackCallbacks
import app.doorbell.handlers.ClickActionListener
import app.doorbell.handlers.DoorbellIdObserver
import app.doorbell.handlers.FragmentEventObserver
import app.doorbell.handlers.IndexedObserver
import app.doorbell.handlers.MultiViewClickListener
import app.doorbell.handlers.PageEventObserver
import app.doorbell.handlers.SplitFragmentEventObserver
import app.json.StreamKeyBuilder
import app.playback.PlayFunctionManager
import record.RecordInfo
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import app.video.BitUtils
import app.video.buildNames
import app.playback.callbacks.DownloadTaskAdder
import app.playback4.resume
import java.text.SimpleDateFormat

/**
 * Subclasses may override initView and setupTouchListener, while the layout, view model creation,
 * onViewCreated and onDestroy are final. actViewModel and devInfo are lateinit and must be
 * assigned before onViewCreated runs, because that method reads both right away.
 */
open class BaseDownloadFileFragment : BaseFunctionFragment<ViewDataBinding, BaseDownloadFileViewModel>() {

    lateinit var actViewModel: BaseActViewModel

    lateinit var devInfo: DeviceState

    lateinit var _adapter: DownloadFileAdapter

    /**
     * Holds running downloads keyed by the session string that startDownload returned. stopTask
     * treats a node as running only when the node is in this map and also in activeTasks.
     */
    val downloadingTasks = HashMap<String, DownloadFileNode>()

    /**
     * Holds the nodes that are downloading now. On its failure path, stopTask starts a waiting
     * node only when this list has become empty.
     */
    val activeTasks = ArrayList<DownloadFileNode>()

    /**
     * Works as a FIFO queue: stopTask always takes index 0 as the next download to start.
     */
    val waitingDownloadList = ArrayList<DownloadFileNode>()
    /**
     * Returns the same list object, not a copy, so changes made through either name are shared.
     */
    val waitingTasks get() = waitingDownloadList

    /**
     * Holds the file names still free to hand out. startDownload removes index 0 and writes it
     * into node.fileName, and stopTask puts that name back, so the size of the pool limits how
     * many downloads can hold a name at once.
     */
    val taskPool = ArrayList<String>()

    final override fun getLayoutId(): Int {
        return R.layout.fragment_download_file
    }

    /** The download button: queues every selected file of the list; the first starts at once. */
    fun downloadStart() {
        val adder = DownloadTaskAdder(this)
        // A top-level item is either a file node or a header whose children include file nodes; a
        // header with a null child list adds nothing.
        for (node in _adapter.data) {
            val files = if (node is DownloadFileNode) listOf(node) else node.childNode.orEmpty().filterIsInstance<DownloadFileNode>()
            files.filter { it.selected.value == true }.forEach(adder)
        }
    }

    /**
     * The view model is scoped to the activity, so every fragment in the same activity that asks
     * for this class gets the same instance and state.
     */
    final override fun createViewModel(): BaseDownloadFileViewModel {
        return ViewModelProvider(requireActivity())[BaseDownloadFileViewModel::class.java]
    }

    override fun initView() {
        (binding as FragmentDownloadFileBinding).setViewModel(downloadViewModel())
        (binding as FragmentDownloadFileBinding).lifecycleOwner = viewLifecycleOwner
    }

    /**
     * _adapter is first assigned in this method, so downloadStart can only run after it. Every
     * observer is bound to viewLifecycleOwner and is dropped when the view is destroyed.
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = downloadViewModel()
        viewModel.downloadRepo = devInfo
        // Adds one name only when nothing is pooled and nothing is active. With a single name in
        // the pool, startDownload can serve one download before stopTask returns the name.
        if (taskPool.isEmpty() && activeTasks.isEmpty()) {
            taskPool.add(StreamKeyBuilder.buildStreamKey(4, devInfo.userName, 1))
        }
        viewModel.expanded.value = ScreenUtils.isLandscape()
        val px = SizeUtils.dp2px(4f)
        val binding = this.binding as FragmentDownloadFileBinding
        val context = requireContext()
        // In landscape the list gets half the screen width.
        val w1 = if (ScreenUtils.isLandscape()) (ScreenUtils.getScreenWidth() * 0.5).toInt() else ScreenUtils.getScreenWidth()
        val w2 = SizeUtils.dp2px(112f)
        val divWidth = SizeUtils.dp2px(7f)
        // number of grid columns that fit the available width
        val n = (w1 + w2) / (w2 + divWidth * 2)
        Log.d(
            TAG,
            "screenWidth: ${w1}px, itemWidth: ${w2}px, divWidth: ${divWidth}px, n=${n}"
        )
        val lm = GridLayoutManager(context, n)
        binding.fileList.layoutManager = lm
        binding.fileList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Each side gets 4 dp, so neighbouring cards sit 8 dp apart and the outer cards
                // sit 4 dp from the list edge.
                outRect.top = px
                outRect.bottom = px
                outRect.left = px
                outRect.right = px
            }
        })
        _adapter = DownloadFileAdapter(actViewModel)
        val provider1 = VideoTimeNodeProvider(_adapter.viewModel)
        // The day headers' type (0) spans the full row, as the first commit's itemTypes.add(0) does.
        _adapter.addFullSpanNodeProvider(provider1)
        // File nodes use the normal provider and take one column each.
        _adapter.addNodeProvider(DownloadFileNodeProvider(viewLifecycleOwner))
        binding.fileList.adapter = _adapter
        _adapter.notifyDataSetChanged()
        viewModel.actViewModel = actViewModel
        actViewModel.downloadList.observe(
            viewLifecycleOwner,
            FragmentEventObserver(11, DownloadListLoader(this)))
        viewModel.fileListView.observe(
            viewLifecycleOwner,
            SplitFragmentEventObserver(11, DownloadListUpdater(this)))
        viewModel.taskListView.observe(
            viewLifecycleOwner,
            PageEventObserver(16, UpdateDownloadListStateAction(this)))
        // playerState must already hold a value at this point, or the !! throws.
        actViewModel.playerState.value!!.repeating.observe(
            viewLifecycleOwner,
            IndexedObserver(15, RetryDownloadOnFalseAction(this)))
        EventBus.get(Boolean::class.java, "DoorbellDownLoadClose")
            .observe(viewLifecycleOwner, ObserveDownloadClickAction(this))
        binding.titleText.setOnClickListener(ClickActionListener(4, this))
        binding.cancelIcon.setOnClickListener(MultiViewClickListener(6, this))
        EventBus.get(DownloadFileNode::class.java, "StartDownload")
            .observe(viewLifecycleOwner, DownloadListObserverSetup(this))
        EventBus.get(DownloadFileNode::class.java, "DownloadAgain")
            .observe(viewLifecycleOwner, DownloadStatusObserverSetup(this))
        EventBus.get(DownloadFileNode::class.java, "DeleteDownloadTask")
            .observe(viewLifecycleOwner, DownloadAddObserverSetup(this))
        EventBus.get(DownloadFileResultParam::class.java, "DownloadFileCallback")
            .observe(viewLifecycleOwner, DownloadObserverRegistrar(this))
        actViewModel.playerState.value!!.event
            .observe(viewLifecycleOwner, DoorbellIdObserver(10, DownloadItemRefresher(this)))
        // Runs after all other wiring is done; subclasses can override it to change the touch
        // handling.
        setupTouchListener()
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps expanded in step with orientation after rotation, as it was first set in
        // onViewCreated.
        downloadViewModel().expanded.value = ScreenUtils.isLandscape()
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun setupTouchListener() {
        (binding as FragmentDownloadFileBinding).listLayout.setOnTouchListener(TouchConsumeListener())
    }

    /**
     * Starts one download for node and returns its session string, or "0" when the download could
     * not start; stopTask treats "0" as an immediate failure. taskPool must not be empty: its
     * first name is removed and written to node.fileName before either path runs, and this method
     * does not give the name back when the start fails.
     */
    fun startDownload(info: VideoInfo, node: DownloadFileNode): String {
        val startDate = "${info.startDate} ${info.startTime}"
        val endDate = "${info.endDate} ${info.endTime}"
        // Converts the clip bounds from "MM/dd/yyyy HH:mm:ss" to "yyyy-MM-dd HH:mm:ss" by parsing
        // them to millis and formatting them again, both times in the device's default time zone.
        val inputFmt = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        val outputFmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val startTime = TimeUtils.string2Millis(startDate, inputFmt)
        val endTime = TimeUtils.string2Millis(endDate, inputFmt)
        val startTimeStr = TimeUtils.millis2String(startTime, outputFmt)
        val endTimeStr = TimeUtils.millis2String(endTime, outputFmt)
        // filters[0] and filters[1] fill the same two positions in both the device RecordInfo and
        // the cloud request.
        val filters = BitUtils.buildNames(
            devInfo.userId,
            devInfo.deviceAlias,
            devInfo.deviceName,
            devInfo.maxChannels,
            false
        )
        val file = taskPool[0]
        taskPool.removeAt(0)
        node.fileName.value = file
        // Only an explicit false takes the device path; null or true goes to cloud storage.
        if (actViewModel.offlineMode.value == false) {
            val recordInfo = RecordInfo(
                devInfo.deviceAlias,
                devInfo.userId,
                devInfo.deviceKey,
                file,
                devInfo.maxChannels,
                info.streamType,
                ArrayList(arrayOf(info.recordType).toList()),
                startTimeStr,
                endTimeStr,
                filters[0],
                filters[1],
                info.fileSize,
                info.recordId,
                info.diskEventId
            )
            val viewModel = downloadViewModel()
            val player = viewModel.actViewModel.playerHolder.player
            if (player != null) {
                Log.d(viewModel.tag, "downloadFile playState: ${player.playing}")
                // A playing player is stopped only when the device cannot download during
                // playback.
                if ((player.playing) && !viewModel.downloadRepo.playbackDownloadSupported) {
                    player.stop()
                }
            }
            val manager = CoreManager.instance!!
            val repo = manager.feedbackOwner
            val holder = manager.callbackHolder
            // Without a connected callback holder nothing is sent, and "0" reports the failure.
            if (holder != null && holder.isConnected) {
                val json = repo.serializer.toJson(recordInfo)
                Log.d(repo.tag, "startDownloadByFile: $json")
                return SdkManager.sdk.startDownloadByFile(
                    holder.connSessionId,
                    json,
                    CloudStorageCallbackAdapter(FeedbackCallbacks(repo, node), 1)
                ).toString()
            } else {
                return "0"
            }
        } else {
            val file = CloudStorageDownLoadByFile(
                info.recordId,
                filters[0],
                filters[1]
            )
            val userId = downloadViewModel().actViewModel.cloudIdLive.value
            // A missing or zero cloud id, or a refused request, returns "0". On success the
            // session is the cloud id and the file id joined by an underscore, which parseTaskId
            // splits later.
            if (userId == null || userId == 0L || !CoreManager.instance!!.cloudStorage.cloudStorageStartDownloadByFile(
                    userId,
                    file,
                    node
                )
            ) return "0"
            return "${userId}_${file.id}"
        }
    }

    /**
     * Clears the selection and counters, stops each running session using the id that parseTaskId
     * takes from its key, then empties all four download collections and turns fullscreen off.
     */
    fun resetDownloads() {
        val viewModel = downloadViewModel()
        val list = viewModel.selectedItems
        list.clear()
        // postValue delivers later on the main thread, with the same list object, now empty.
        viewModel.taskListLive.postValue(list)
        viewModel.countLive.value = 0
        viewModel.loadingFlag.value = false
        downloadingTasks.forEach { node ->
            downloadViewModel().stopDownload(parseTaskId(node.key))
        }
        activeTasks.clear()
        waitingDownloadList.clear()
        downloadingTasks.clear()
        taskPool.clear()
        actViewModel.playerState.value!!.fullscreen.value = false
    }

    /**
     * Runs after the view is gone and stops any downloads still running when the fragment itself
     * is destroyed.
     */
    final override fun onDestroy() {
        super.onDestroy()
        resetDownloads()
    }

    /**
     * Leaves the download page, resumes paused playback and applies the display mode that fits the
     * current fullscreen state.
     */
    fun applyPlayMode() {
        EventBus.get(Boolean::class.java, "DownloadFilePage").value = false
        actViewModel.playerState.value!!.repeating.value = false
        val player = actViewModel.playerHolder.player
        // Only a player that is not playing is resumed and reconfigured; a playing one is left as
        // it is.
        if (player != null && !player.playing) {
            player.resume()
            val isFullScreen = actViewModel.fullScreenState.value == true
            val record = player.stateHolder
            if (isFullScreen) {
                // displayMode changes only when the SDK call reports success, so a failed call
                // leaves the recorded mode as it was.
                if (PlayFunctionManager.setVideoProportion(
                        player.playHandle,
                        "picture proportion"
                    )
                ) {
                    record.displayMode = "picture proportion"
                }
            } else {
                if (PlayFunctionManager.setVideoProportion(player.playHandle, "full window")) {
                    record.displayMode = "full window"
                }
            }
        }
    }

    /**
     * Ends node's download using the success and retry flags, updates the counters and node flags,
     * and may start the next waiting node. There are three cases: the node is running (listed in
     * downloadingTasks under its session and in activeTasks), the node is only queued, or neither,
     * which only resets the flags.
     */
    fun stopTask(node: DownloadFileNode, success: Boolean, retry: Boolean) {
        if (downloadingTasks.containsKey(node.session) && activeTasks.contains(node)) {
            // countLive must be non-null here, or the !! throws.
            downloadViewModel().countLive.value = downloadViewModel().countLive.value!! - 1
            downloadViewModel().statusText.value = downloadViewModel().countLive.value.toString()
            val msg = node.message
            val file = node.fileName.value
            val task: DownloadFileNode
            if (success) {
                if (file != null) {
                    // Returns the node's file name to the pool so the next startDownload can take
                    // it.
                    taskPool.add(file)
                }
                downloadViewModel().stopDownload(parseTaskId(node.session))
                downloadingTasks.remove(node.session)
                msg?.value = "0%"
                if (!retry && !activeTasks.contains(node)) {
                    waitingDownloadList.remove(node)
                } else {
                    activeTasks.remove(node)
                    if (waitingDownloadList.size > 0) {
                        task = waitingDownloadList[0]
                        waitingDownloadList.remove(task)
                        // The promoted node gets a new session and is stored under it even when
                        // the session is "0". The recursive stopTask below then finds it running
                        // and undoes it through the failure branch.
                        val session = startDownload(task.videoInfo, task)
                        task.failed.value = true
                        task.completed.value = false
                        task.downloading.value = false
                        task.selected.value = false
                        task.session = session
                        task.message.value = "0%"
                        task.downloaded.value = false
                        downloadingTasks[session] = task
                        activeTasks.add(task)
                        if (session == "0") {
                            stopTask(task, false, false)
                        }
                    }
                }
            } else {
                if (file != null) {
                    taskPool.add(file)
                }
                downloadViewModel().stopDownload(parseTaskId(node.session))
                downloadingTasks.remove(node.session)
                activeTasks.remove(node)
                // After a failure, the next waiting node starts only when no other download is
                // still active.
                if (waitingDownloadList.size > 0 && activeTasks.size < 1) {
                    task = waitingDownloadList[0]
                    waitingDownloadList.remove(task)
                    val session = startDownload(task.videoInfo, task)
                    task.failed.value = true
                    task.completed.value = false
                    task.downloading.value = false
                    task.selected.value = false
                    task.session = session
                    task.message.value = "0%"
                    task.downloaded.value = false
                    downloadingTasks[session] = task
                    activeTasks.add(task)
                    // Example: the cloud refuses the start, so the session is "0". The recursive
                    // call with success false returns the node's name to the pool, removes the
                    // node, lowers countLive again and may start the node after it in turn.
                    if (session == "0") {
                        stopTask(task, false, false)
                    }
                }
                // A failed node is marked as downloaded and shows the failed-download message.
                node.downloaded.value = true
                msg?.value =
                    ResourceUtils.getString(R.string.ipc_download_file_list_download_failed, null)
                node.selected?.value = true
            }
            // Final flags by outcome: success without retry sets completed, ready, downloadStarted
            // and downloading to true. Any call with retry sets all four to false. Failure without
            // retry leaves completed and downloadStarted false but sets ready and downloading to
            // true.
            node.failed.value = false
            node.completed.value = success && !retry
            node.ready = !retry
            node.downloadStarted = success && !retry
            node.downloading.value = !retry
            node.progress?.value = 0
            node.selected.value = true
        } else if (waitingDownloadList.contains(node)) {
            waitingDownloadList.remove(node)
            downloadViewModel().countLive.value = downloadViewModel().countLive.value!! - 1
            downloadViewModel().statusText.value = downloadViewModel().countLive.value.toString()
            node.failed.value = false
            node.completed.value = success && !retry
            node.ready = !retry
            node.downloadStarted = success && !retry
            node.downloading.value = !retry
            node.progress?.value = 0
            node.selected.value = true
        } else {
            node.failed.value = false
            node.completed.value = success && !retry
            node.ready = !retry
            node.downloadStarted = success && !retry
            node.downloading.value = !retry
            node.progress?.value = 0
            node.selected.value = true
        }
        // Clears the loading flag once no counted tasks remain.
        if (downloadViewModel().countLive.value!! == 0) {
            downloadViewModel().loadingFlag.value = false
        }
    }

    companion object {
        private const val TAG = "BaseDownloadFileFragment"

        /**
         * Static accessor so Java callers can reach the fragment's view model.
         */
        @JvmStatic
        fun viewModelOf(fragment: BaseDownloadFileFragment) = fragment.downloadViewModel()
        const val DEFAULT_ZERO = 0

        // cloud task sessions are stored as "<cloudId>_<taskId>"
        @JvmStatic
        fun parseTaskId(session: String): Long {
            var id = session
            if (id.contains("_")) {
                id = id.substringAfter("_")
            }
            return id.toLong()
        }
    }

    /**
     * Casts the base class's viewModel, which createViewModel returns as this type.
     */
    fun downloadViewModel(): BaseDownloadFileViewModel {
        return viewModel as BaseDownloadFileViewModel
    }


}
