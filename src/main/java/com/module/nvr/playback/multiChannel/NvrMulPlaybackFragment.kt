/*
 * Runs multi-channel NVR playback: a ViewPager2 grid of channel video views fed by
 * PlaybackVideoAdapter, a child video-line fragment with its own view model, and an optional
 * download panel. Per-channel state lives in the activity-scoped NvrViewModel, whose
 * mulPlayObserver map is keyed by channel key. The fragment's NvrMulPlaybackViewModel holds
 * channelItems, each owning a player, and setupPlayer matches every map entry to its item through
 * ChannelUtils.parseChannel to start, stop, replay or update it. setupPlayer reads
 * videoLineViewModel, which only initViews assigns, so initViews has to run first. onStop pauses
 * playing channels, onResume resumes them, and onDestroyView stops them and clears querySucceed.
 */
package com.module.nvr.playback.multiChannel

import android.annotation.SuppressLint
import channel.ChannelUtils
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import api.DeviceApi
import com.module.base.EventObserver
import com.module.basicfunction.fragment.BasePlaybackFragment
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.core.bean.UserInfoResponseBody
import com.module.nvr.NvrViewModel
import com.module.nvr.R
import com.module.nvr.databinding.FragmentNvrMulPlaybackBinding
import com.module.nvr.playback.NvrDownloadFragment
import com.module.nvr.playback.NvrVideoLineFragment
import com.module.nvr.playback.multiChannel.adapter.PlaybackVideoAdapter
import com.module.nvr.widget.PlaybackVideoView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.BaseVideoClickListener
import util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import app.record.RecordEventData
import sellevia.EventBus
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.nvr.playback.PlaybackListListener as ChannelInfoObserver
import app.nvr.playback.PlaybackTabListener
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope
import ui.permission.PermissionDialog
import com.module.nvr.playback.ivBack
import com.module.nvr.playback.layoutRight
import com.module.nvr.playback.currentTime
import com.module.nvr.playback.totalTime
import com.module.nvr.playback.isMulPlayback
import com.module.nvr.playback.initData
import com.module.nvr.playback.ivDownload
import com.module.nvr.playback.ivSetting
import com.module.nvr.playback.ivShare
import com.module.nvr.playback.deviceId
import com.module.nvr.playback.deviceModel
import com.module.nvr.playback.deviceSn
import com.module.nvr.playback.channel
import app.playback4.setStartTime
import app.playback4.setEndTime
import app.playback4.recordList
import app.playback4.start
import app.playback4.session
import app.playback4.channel
import app.playback4.replay

class NvrMulPlaybackFragment : BasePlaybackFragment<FragmentNvrMulPlaybackBinding, NvrMulPlaybackViewModel>() {

    val TAG = "NvrMulPlaybackFragment"

    /**
     * Layout mode that the adapter uses for one channel per page; onModeChanged and onPageSelected
     * compare against it to switch the view model into single mode.
     */
    private val MODE_NONE = 0
    /**
     * Scoped to the activity, so this fragment and anything else in the same activity share one
     * NvrViewModel; it is created on first access to actViewModel, which needs an attached
     * activity.
     */
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = NvrViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory })
    /**
     * Holds the currentTime of the last new-record notification seen by the newVideoRecord
     * observer.
     */
    private var sessionId = ""
    /**
     * Rebuilt in initViews with the live title first and the playback title second.
     */
    val tabTitles = ArrayList<String>()

    /**
     * Assigned in initViews after the child transaction is committed; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var videoLineFragment: NvrVideoLineFragment
    private lateinit var videoLineViewModel: BaseVideoLineViewModel
    val actViewModel: NvrViewModel
        get() = viewModelLazy.value

    /**
     * The property actViewModel already produces a JVM getter named getActViewModel, so this
     * function needs another JVM name to compile.
     */
    @JvmName("actViewModelOf")
    fun getActViewModel() = actViewModel

    /**
     * The download button asks for storage first: granted opens the download view, a permanent
     * denial offers the system settings.
     */
    fun checkStoragePermission(onGranted: () -> Unit, onDenied: () -> Unit, onForward: (ForwardScope, List<String>) -> Unit) {
        // The three callbacks are plain function types, so the nested action classes below can be
        // passed in directly; onGranted runs only when every requested permission is granted.
        PermissionX.init(this).permissions("android.permission.WRITE_EXTERNAL_STORAGE")
            .onForwardToSettings { scope, deniedList -> onForward(scope, deniedList) }
            .request { allGranted, _, _ -> if (allGranted) onGranted() else onDenied() }
    }

    /**
     * Setting showDownLoadView to true drives the showDownLoadView observer in setupPlayer, which
     * swaps in the download fragment and relays the bottom layout; the !! throws if no current
     * channel state is set.
     */
    class StorageGrantedAction(private val fragment: NvrMulPlaybackFragment) : () -> Unit {
        override fun invoke() {
            fragment.actViewModel.curPlayObserver.value!!.showDownLoadView.value = true
        }
    }

    /**
     * Stateless, so one shared INSTANCE serves every caller.
     */
    class StorageDeniedAction : () -> Unit {
        override fun invoke() {}

        companion object {
            val INSTANCE = StorageDeniedAction()
        }
    }

    /**
     * Shows the settings dialog with the denied permission list; requireContext throws if the
     * fragment is detached when PermissionX calls back.
     */
    class StorageSettingsAction(private val fragment: NvrMulPlaybackFragment) : (ForwardScope, List<String>) -> Unit {
        override fun invoke(scope: ForwardScope, deniedList: List<String>) {
            scope.showForwardToSettingsDialog(
                PermissionDialog(
                    fragment.requireContext(),
                    ResourceUtils.getString(R.string.permission_manually_setting, null),
                    deniedList,
                    R.string.permission_dialog_setting
                )
            )
        }
    }

    /**
     * Scoped to this fragment, unlike actViewModel, so channel items and players go away with the
     * fragment.
     */
    override fun createViewModel(): NvrMulPlaybackViewModel = ViewModelProvider(this)[NvrMulPlaybackViewModel::class.java]
    override fun getLayoutId() = R.layout.fragment_nvr_mul_playback

    override fun initView() {
        (viewModel as NvrMulPlaybackViewModel).actViewModel = actViewModel
        (binding as FragmentNvrMulPlaybackBinding).setBaseViewModel(actViewModel)
    }

    @SuppressLint("CheckResult")
    override fun setupPlayer() {
        // Local cast shadows the base property so the observers below can reach
        // NvrMulPlaybackViewModel members without casting each time.
        val viewModel = viewModel as NvrMulPlaybackViewModel
        (binding as FragmentNvrMulPlaybackBinding).lifecycleOwner = viewLifecycleOwner
        actViewModel.title.observe(viewLifecycleOwner) {
            (binding as FragmentNvrMulPlaybackBinding).appBar.titleView.text = it
        }
        // Sticky, so the last ability array posted before this subscription is delivered at once
        // to DevAbilityHandler.
        EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability")
            .observeSticky(viewLifecycleOwner) {
                onChanged = DevAbilityHandler(this@NvrMulPlaybackFragment)
            }
        // When a channel reports a switch, its player is stopped if it is playing. The playing
        // flag cleared is the one on curPlayObserver, the selected channel's state, not on v.
        actViewModel.mulPlayObserver.forEach { (k, v) ->
            v.isSwitch.observe(viewLifecycleOwner) {
                if (it) {
                    // parseChannel turns the map key into the same kind of value as item.channel;
                    // every per-channel observer below uses this comparison to find its item.
                    viewModel.channelItems.forEach { item ->
                        if (item.channel == ChannelUtils.parseChannel(k)) {
                            val player = item.player
                            if (player.playing) {
                                actViewModel.curPlayObserver.value!!.playing.value = false
                                player.stop()
                            }
                        }
                    }
                }
            }
            // The channel's presenter reports its frames as connected; the controls read playing.
            v.connected.observe(viewLifecycleOwner) { v.playing.value = it }
            // The video line's Snapshot asks the selected channel's state; that channel's presenter saves its frame.
            v.snapshotRequest.observe(viewLifecycleOwner) { if (it) viewModel.channelItems.find { item -> item.channel == ChannelUtils.parseChannel(k) }?.captureSnapshot() }
        }
        // The video line's Record records the selected channel.
        videoLineViewModel.recordClickEvent.observe(viewLifecycleOwner, EventObserver<Unit> { viewModel.channelItems.find { it.channel == actViewModel.currentIndex }?.toggleRecord() })
        // 选择的时间段查询成功后，未播放的通道重新开始回放
        actViewModel.mulPlayObserver.forEach { (k, v) ->
            v.querySucceed.observe(viewLifecycleOwner) {
                // Starts only channels whose player is not playing, so a channel already streaming
                // keeps its session.
                if (it) {
                    viewModel.channelItems.forEach { item ->
                        if (item.channel == ChannelUtils.parseChannel(k)) {
                            val player = item.player
                            val resetPlayer = player.playing
                            android.util.Log.d(TAG, "${ChannelUtils.parseChannel(k)} ______resetPlayer: $resetPlayer ")
                            if (!resetPlayer) {
                                // Comparing with false means a null showDownLoadView also blocks
                                // the start, so nothing starts until that value has been set to
                                // false.
                                if (actViewModel.curPlayObserver.value!!.showDownLoadView.value == false) {
                                    // Start is that day plus the selected time of day and end is
                                    // the same day at 23:59:59, so one start never runs past
                                    // midnight.
                                    val date =
                                        "${actViewModel.year}-${actViewModel.month}-${actViewModel.day}"
                                    player.setStartTime("$date ${actViewModel.curPlayObserver.value!!.selectedTime.value}")
                                    player.setEndTime("$date 23:59:59")
                                    player.recordList =
                                        actViewModel.curPlayObserver.value!!.recordList.value!!
                                    player.channel = item.channel
                                    player.start()
                                    Log.e(
                                        TAG,
                                        "______selectedDate or filterRecord session: ${player.session}"
                                    )
                                    // Read after start so the item keeps the session that this
                                    // start opened.
                                    item.sessionId = player.session
                                }
                            }
                        }
                    }
                }
            }
        }
        // A new record list stops a playing channel; that leaves it not playing, the state the
        // querySucceed observer above needs before it restarts it.
        actViewModel.mulPlayObserver.forEach { (k, v) ->
            val list = v.recordList
            list.observe(viewLifecycleOwner) {
                viewModel.channelItems.forEach { item ->
                    if (item.channel == ChannelUtils.parseChannel(k)) {
                        val data = it.toString()
                        val player = item.player
                        Log.d(
                            TAG,
                            "______filterRecord: $data  playState: ${player.playing}"
                        )
                        if (player.playing) {
                            actViewModel.curPlayObserver.value!!.playing.value = false
                            player.stop()
                        }
                    }
                }
            }
        }
        // Going offline puts the offline text into the selected channel's error tip and clears its
        // playing flag; players are not stopped here.
        actViewModel.deviceOnline.observe(viewLifecycleOwner) {
            if (!it) {
                actViewModel.curPlayObserver.value!!.errorTip.value =
                    ResourceUtils.getString(R.string.device_offline, null)
                actViewModel.curPlayObserver.value!!.playing.value = false
            }
        }
        actViewModel.mulPlayObserver.forEach { (k, v) ->
            val notifyNewVideoRecord = v.newVideoRecord
            notifyNewVideoRecord.observe(viewLifecycleOwner) {
                val record = it
                viewModel.channelItems.forEach { item ->
                    if (item.channel == ChannelUtils.parseChannel(k)) {
                        // The !! throws if isSeeking was never set. While the user drags, the time
                        // text is left alone so it does not jump back under the finger.
                        val isSeeking = item.isSeeking.value!!
                        if (!isSeeking) {
                            item.playTimeText.value = "${record.currentTime} / ${record.totalTime}"
                        }
                        if (sessionId != record.currentTime) {
                            sessionId = record.currentTime
                        }
                    }
                }
            }
        }
        actViewModel.mulPlayObserver.forEach { (k, v) ->
            val playTime = v.playTime
            // A new play time means frames are arriving: the time goes to the item, playState goes
            // to 0, and a pending error tip on the selected channel is cleared and the item's
            // player replayed.
            playTime.observe(viewLifecycleOwner) {
                viewModel.channelItems.forEach { item ->
                    if (item.channel == ChannelUtils.parseChannel(k)) {
                        item.updateTime(it)
                        val errorTip = actViewModel.curPlayObserver.value!!.errorTip.value
                        if (!errorTip.isNullOrEmpty()) {
                            actViewModel.curPlayObserver.value!!.errorTip.value = ""
                            item.player.replay()
                        }
                        item.playState.value = 0
                    }
                }
            }
        }
        // Each time controls are shown, the five-second hide countdown restarts.
        viewModel.showControl.observe(viewLifecycleOwner) {
            if (it) {
                resetHideTimer()
            }
        }
        // curPlayObserver.value is read once here, so this and the later curPlayObserver observers
        // stay bound to the state object that was current when setupPlayer ran.
        actViewModel.curPlayObserver.value!!.playing.observe(viewLifecycleOwner) {
            viewModel.updatePlaying(it)
        }
        viewModel.mute.observe(viewLifecycleOwner) {
            viewModel.updateMute(it)
        }
        viewModel.recordingState.observe(viewLifecycleOwner) {
            viewModel.updateRecording(it)
            // The page's timer shows while recording (its binding reads it from an NvrPlaybackViewModel, which this page has not).
            (binding as FragmentNvrMulPlaybackBinding).playbackLayout.timer.visibility = if (it) View.VISIBLE else View.GONE
        }
        // pause is treated as nullable here, but the pauseChanged observer below reads it with !!
        // and throws if it is still null.
        viewModel.pause.observe(viewLifecycleOwner) {
            it?.let { viewModel.updatePause(it) }
        }
        actViewModel.curPlayObserver.value!!.pauseChanged.observe(viewLifecycleOwner) {
            viewModel.updatePause(viewModel.pause.value!!)
        }
        // Full screen requests landscape and leaving it requests portrait; the status bar is set
        // to follow the same flag.
        viewModel.fullScreenEvent.observe(viewLifecycleOwner, EventObserver { showFullScreen ->
            android.util.Log.d(TAG, "======showFullScreen: $showFullScreen")
            activity?.let {
                it.requestedOrientation = if (showFullScreen)
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                else
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                setStatusBarVisible(showFullScreen)
            }
        })

        // 监听每路的流量的变化
        actViewModel.mulPlayObserver.entries.forEach { entry ->
            val trafficPerSecond = entry.value.traffic
            trafficPerSecond.observe(viewLifecycleOwner) {
                viewModel.channelItems.forEach { item ->
                    if (item.channel == ChannelUtils.parseChannel(entry.key)) {
                        Observable.just(entry)
                            .subscribeOn(Schedulers.io())
                            .subscribe({ }, { throwable -> Log.e(TAG, throwable.toString()) })
                    }
                }
            }
        }
        // A refresh request from the selected channel's state reconnects through the fragment view
        // model.
        actViewModel.curPlayObserver.value!!.needRefresh.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.reconnect()
            }
        }
        // Any non-empty error tip hides the landscape controls; initViews uses the same rule when
        // it first sets showLandControl.
        actViewModel.curPlayObserver.value!!.errorTip.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it)) {
                viewModel.showLandControl.value = false
            }
        }

        // 抓图事件监听
        EventBus.get("PlaybackEvent", "captureEvent", String::class.java)
            .observe(viewLifecycleOwner) {
                // Snapshot events arrive as strings on the PlaybackEvent bus and are handled by
                // CaptureEventHandler.
                onChanged = CaptureEventHandler(this@NvrMulPlaybackFragment)
            }
        // Not sticky, so only download-page events posted after this subscription reach
        // DownloadPageHandler.
        EventBus.get(Boolean::class.java, "DownloadFilePage")
            .observe(viewLifecycleOwner) {
                onChanged = DownloadPageHandler(this@NvrMulPlaybackFragment)
            }
        // 录制事件监听
        EventBus.get("PlaybackEvent", "recordEvent", RecordEventData::class.java)
            .observeSticky(viewLifecycleOwner) {
                // Sticky, so a record event posted before the view existed is still delivered to
                // RecordEventHandler.
                onChanged = RecordEventHandler(this@NvrMulPlaybackFragment)
            }

        // The icon follows the flag. Each true value puts a new NvrDownloadFragment into
        // download_frame, while false leaves the fragment in place and only changes the layout.
        actViewModel.curPlayObserver.value!!.showDownLoadView.observe(viewLifecycleOwner) {
            val showDownLoadView = it
            viewModel.downloadIcon.value =
                if (showDownLoadView) R.drawable.ic_skin_ctrl_download_land_on else R.drawable.ic_skin_ctrl_download_land
            if (showDownLoadView) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.download_frame, NvrDownloadFragment())
                    .commit()
            }
            updateBottomLayout(showDownLoadView)
        }
        // Uses the same layout switch as the download flag, so whichever of the two changes last
        // decides the landscape bottom layout.
        actViewModel.showViewPage.observe(viewLifecycleOwner) { shouldShowViewPager ->
            android.util.Log.d(TAG, "======observerShowViewPage: $shouldShowViewPager")
            updateBottomLayout(shouldShowViewPager)
        }
        actViewModel.deviceInfoChanged.observe(viewLifecycleOwner) {
            // Only when the view is past STARTED, which means RESUMED, so changes during start-up
            // or pause do not touch the share button.
            if (viewLifecycleOwner.lifecycle.currentState > Lifecycle.State.STARTED) {
                updateShareButton()
            }
        }
        viewModel.channelListChanged.observe(viewLifecycleOwner, EventObserver {
            // 刷新适配器中的通道数据
            val adapter = mAdapter
            val list = viewModel.channelItems
            // dataList is refilled with keys 0 to size-1 in channelItems order. For example, three
            // items give keys 0, 1 and 2 and lastIndex 2, while an empty list gives lastIndex 0.
            val dataList = adapter.dataList
            dataList.clear()
            val size = if (list.isEmpty()) 0 else list.size
            for (i in 0 until size) {
                dataList.put(i, list[i])
            }
            adapter.lastIndex = if (size == 0) 0 else size - 1
            // A layout mode that arrived before any data is applied now, before the rebind, so the
            // first draw already uses it.
            if (adapter.hasPendingLayout) {
                adapter.hasPendingLayout = false
                adapter.setLayoutMode(adapter.pendingLayout)
            }
            adapter.notifyDataSetChanged()
            // Skipped while in full screen or when the activity asked to keep the layout, so a
            // list refresh does not undo a mode the user chose.
            if (!actViewModel.skipLayoutReset && !actViewModel.isFullScreen) {
                // 取出当前页的布局形式
                val lastPageIndex =
                    if (actViewModel.savedLayoutMode == -1) {
                        // -1 means no mode was saved: six channels give mode 2 and four or fewer
                        // give mode 1.
                        if (viewModel.channelItems.size > 4) 2 else 1
                    } else actViewModel.savedLayoutMode
                mAdapter.setLayoutMode(lastPageIndex)
                actViewModel.layoutMode.value = lastPageIndex
            }
        })
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockOrientation() {
        // lockOrientation runs setupObservers first so the landscape title bar shows the device
        // name before its buttons are wired.
        setupObservers()
        val titleBar = (binding as FragmentNvrMulPlaybackBinding).playbackLayout.titleBar
        // Back in the landscape title bar only turns the screen to portrait; leaving playback goes
        // through the app bar's start button instead.
        titleBar.ivBack.setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        val ivSetting = titleBar.ivSetting
        val ivShare = titleBar.ivShare
        // Shared devices get no share or setting buttons, but the click listeners are still
        // attached below.
        if (actViewModel.playParam.sharedFlag) {
            ivShare.visibility = View.GONE
            ivSetting.visibility = View.GONE
        }
        ivShare.setOnClickListener { onShareClick() }
        ivSetting.setOnClickListener { onSettingClick() }
        titleBar.ivDownload.setOnClickListener {
            val showDownLoadView = actViewModel.curPlayObserver.value!!.showDownLoadView
            // Toggles the download flag; a null value counts as off, so the first tap turns it on.
            showDownLoadView.value = showDownLoadView.value != true
        }
        updateShareButton()
    }

    override fun setupObservers() {
        (binding as FragmentNvrMulPlaybackBinding).playbackLayout.titleBar.titleText.text =
            actViewModel.playParam.deviceName
    }

    override fun setupData() {
        val binding = binding as FragmentNvrMulPlaybackBinding
        val constraintSet = ConstraintSet()
        // Clearing first drops the previous constraints of the video layout, so only the set for
        // the current orientation applies.
        constraintSet.clear(R.id.include_video_layout)
        // Landscape pins the video to all four parent edges; portrait gives it full width and
        // wrap-content height just below the app bar.
        if (ScreenUtils.isLandscape()) {
            constraintSet.constrainWidth(R.id.include_video_layout, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.include_video_layout, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.connect(R.id.include_video_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraintSet.connect(R.id.include_video_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            constraintSet.connect(R.id.include_video_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            constraintSet.connect(R.id.include_video_layout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        } else {
            constraintSet.constrainWidth(R.id.include_video_layout, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.constrainHeight(R.id.include_video_layout, ConstraintSet.WRAP_CONTENT)
            constraintSet.connect(R.id.include_video_layout, ConstraintSet.TOP, R.id.include_appbar, ConstraintSet.BOTTOM, 0)
            constraintSet.connect(R.id.include_video_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            constraintSet.connect(R.id.include_video_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        }
        constraintSet.applyTo(binding.constraintLayout)

        val playbackVideoFl = binding.playbackLayout.videoContainer
        // Posted so the adapter rebinds after the container has been laid out at its new size.
        playbackVideoFl.post { mAdapter.notifyDataSetChanged() }
    }

    /**
     * Reports downloading, not playback: true only when the selected channel's downloading flag is
     * true, and null counts as false.
     */
    private fun isPlayingState(): Boolean {
        val playState = actViewModel.curPlayObserver.value!!.downloading.value
        return playState == true
    }

    private fun stopAction() {
        actViewModel.curPlayObserver.value!!.showDownLoadView.setValue(false)
    }

    /**
     * Passes the downloading check and stopAction, which hides the download view, to the base
     * dismiss dialog, with finishing the activity as the last step.
     */
    override fun finishPlayback() {
        showDismissDialog(
            ::isPlayingState,
            ::stopAction
        ) { activity?.finish() }
    }

    private fun onShareClick() {
        // Same check as finishing, with nothing to stop, before the share page opens.
        showDismissDialog(::isPlayingState, {}, { actViewModel.openShare() })
    }

    private fun onSettingClick() {
        showDismissDialog(::isPlayingState, {}, { actViewModel.openSetting() })
    }

    /**
     * Lazy because both requireContext and actViewModel need the fragment to be attached.
     */
    private val mAdapter: PlaybackVideoAdapter by lazy {
        object : PlaybackVideoAdapter(requireContext(), actViewModel.playParam.deviceAlias) {

            override fun getContainer(): ViewGroup {
                return (binding as FragmentNvrMulPlaybackBinding).playbackLayout.videoContainer
            }

            override fun onModeChanged(
                newMode: Int,
                oldMode: Int,
                viewPagePos: Int
            ) {
                val binding = binding as FragmentNvrMulPlaybackBinding
                // The pager jumps without animation to the page that holds the channel, so the
                // mode switch does not scroll through the pages in between.
                binding.playbackLayout.videoPager.setCurrentItem(viewPagePos, false)
                actViewModel.layoutMode.value = newMode
                (viewModel as NvrMulPlaybackViewModel).updatePageIndicator(viewPagePos, itemCount)
                (viewModel as NvrMulPlaybackViewModel).setSingleMode(newMode == MODE_NONE)
                updateSelected(viewPagePos)
                notifyPageChanged(viewPagePos)

                // A second full rebind after 100 ms redraws the cells once the pager has settled
                // on the new page.
                binding.playbackLayout.videoPager.postDelayed({
                    notifyDataSetChanged()
                }, 100)
            }
        }
    }

    private val videoClickListener = object : BaseVideoClickListener<PlaybackVideoView>() {

        override fun onItemClick(
            adapterPosition: Int,
            viewPosition: Int,
            view: PlaybackVideoView,
            gridLayout: GridLayout
        ) {
            // Every tap selects the channel, but the click is passed on only when the cell has
            // something to play.
            selectChannel(view, adapterPosition)
            if (view.playEntity != null) {
                performItemClick(adapterPosition, viewPosition, view, gridLayout)
            }
        }

        override fun onGridSelected(
            adapterPosition: Int,
            viewPosition: Int,
            view: PlaybackVideoView,
            gridLayout: GridLayout
        ) {
            Log.d(
                TAG,
                "onGridSelected grid selected: " + view.isSelected + " adapterPos: " + adapterPosition + "  selPos: " + viewPosition
            )
            selectChannel(view, adapterPosition)
        }

        override fun onItemDoubleClick(
            adapterPosition: Int,
            viewPosition: Int,
            view: PlaybackVideoView,
            gridLayout: GridLayout
        ) {
            // Set before the base handler so that a channel-list refresh arriving in full screen
            // leaves the layout mode alone.
            actViewModel.isFullScreen = true
            super.onItemDoubleClick(adapterPosition, viewPosition, view, gridLayout)
        }

        override fun isDoubleClickEnabled(adapterPosition: Int, view: PlaybackVideoView): Boolean {
            // Empty cells cannot be double-tapped into full screen.
            return super.isDoubleClickEnabled(adapterPosition, view) && view.playEntity != null
        }

        // Long presses are ignored.
        override fun onItemLongClick(
            adapterPosition: Int,
            viewPosition: Int,
            view: PlaybackVideoView,
            gridLayout: GridLayout
        ) {
        }
    }

    private fun selectChannel(gridPageView: PlaybackVideoView, adapterPosition: Int) {
        // A position with no data is ignored. Selection is posted so it lands after any rebind
        // that is already queued on the view.
        mAdapter.dataList.get(adapterPosition)?.let {
            gridPageView.post { gridPageView.isSelected = true }

            // The activity model always gets the tapped channel's key, but setSelectedChannel runs
            // only when the channel differs from the fragment model's selectedChannel.
            actViewModel.selectedChannel = ChannelUtils.toChannelKey(it.channel)
            val viewModel = viewModel as NvrMulPlaybackViewModel
            if (it.channel != viewModel.selectedChannel) {
                actViewModel.setSelectedChannel(it.channel)
                android.util.Log.d(viewModel.TAG, "setSelectedChannel: ${it.channel}")
            }
        }
    }

    // 重新计时，5秒后执行 visibilityAction
    fun resetHideTimer() {
        (binding as FragmentNvrMulPlaybackBinding).playbackLayout.videoContainer.apply {
            // Removing first keeps only one hide action pending, so the controls hide five seconds
            // after the last touch or show.
            removeCallbacks(visibilityAction)
            postDelayed(visibilityAction, 5000L)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        (binding as FragmentNvrMulPlaybackBinding).playbackLayout.videoContainer.setOnTouchListener { _, _ ->
            resetHideTimer()
            // Returning false leaves the touch to the video views, so taps and swipes still reach
            // the grid and pager.
            false
        }
    }

    override fun initViews() {
        val binding = binding as FragmentNvrMulPlaybackBinding
        val orientation = resources.configuration.orientation
        // The status bar visibility follows landscape when the view is built, the same rule used
        // by fullScreenEvent and onConfigurationChanged.
        setStatusBarVisible(orientation == Configuration.ORIENTATION_LANDSCAPE)
        val appBar = binding.appBar
        appBar.ivStart.setOnClickListener { finishPlayback() }
        val t2 = appBar.ivSetting
        val t = appBar.ivShare
        if (actViewModel.playParam.sharedFlag) {
            t.visibility = View.GONE
            t2.visibility = View.GONE
        }
        t.setOnClickListener { onShareClick() }
        t2.setOnClickListener { onSettingClick() }
        // The app bar's right-side buttons are shown only in portrait; landscape uses the title
        // bar that lockOrientation wires.
        binding.appBar.layoutRight.visibility =
            if (ScreenUtils.isPortrait()) View.VISIBLE else View.GONE
        updateShareButton()

        tabTitles.run {
            clear()
            add(getString(R.string.ipc_module_live))
            add(getString(R.string.ipc_module_playback))
            for (s in this) {
                binding.tabLayout.apply { addTab(newTab().apply { text = s }) }
            }
            // The playback tab is selected before the listener is added below, so this first
            // selection does not reach PlaybackTabListener.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        }
        binding.tabLayout.addOnTabSelectedListener(PlaybackTabListener(this))
        binding.playbackLayout.videoPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(i: Int) {
                super.onPageSelected(i)
                // 当处于单通道状态时，切换通道需要更新当前模式position
                if (mAdapter.currentMode == MODE_NONE) mAdapter.singlePosition = i
                val sum = mAdapter.itemCount
                Log.e(
                    TAG,
                    "onPageSelected: $i  total: $sum  currentMode: ${mAdapter.currentMode}"
                )
                val viewModel = viewModel as NvrMulPlaybackViewModel
                viewModel.setSingleMode(mAdapter.currentMode == MODE_NONE)
                viewModel.updatePageIndicator(i, sum)
                mAdapter.updateSelected(i)
                mAdapter.notifyPageChanged(i)
            }
        })
        val videoPager = binding.playbackLayout.videoPager
        // The click listener is attached to the pager and adapter before the adapter is set, so
        // the first bound cells already have a listener.
        videoClickListener.attachPager(videoPager, mAdapter)
        mAdapter.clickListener = videoClickListener
        binding.playbackLayout.videoPager.adapter = mAdapter

        val videoLineFragment = NvrVideoLineFragment()
        this.videoLineFragment = videoLineFragment
        childFragmentManager.beginTransaction()
            .replace(R.id.videoline_frame, videoLineFragment)
            .commitNow()
        val nvrVideoLineViewModel = videoLineFragment.createViewModel()
        this.videoLineViewModel = nvrVideoLineViewModel
        binding.setVideoLineViewModel(nvrVideoLineViewModel)
        nvrVideoLineViewModel.isMulPlayback.value = true

        val viewModel = viewModel as NvrMulPlaybackViewModel
        // Device fields are copied from the play parameters before getChannelInfo, which reads
        // deviceSn.
        viewModel.playbackConfig = actViewModel.playParam
        viewModel.deviceId = actViewModel.playParam.deviceId
        viewModel.deviceModel = actViewModel.playParam.deviceModel
        viewModel.deviceSn = actViewModel.playParam.deviceSn
        viewModel.deviceName = actViewModel.playParam.deviceName
        viewModel.selectedChannel = actViewModel.playParam.channel
        viewModel.actViewModel.initData()
        viewModel.isLand.value = ScreenUtils.isLandscape()
        // Landscape controls start visible only in landscape with no error tip;
        // playerState.value!! throws if no player state is set yet.
        viewModel.showLandControl.value =
            ScreenUtils.isLandscape() && viewModel.actViewModel.playerState.value!!.errorTip
                .value.isNullOrEmpty()
        // The channel list is delivered on the main thread to ChannelInfoObserver, which receives
        // the fragment view model.
        DeviceApi.getChannelInfo(viewModel.deviceSn)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ChannelInfoObserver(viewModel))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Orientation is read from ScreenUtils, not from newConfig, and configChanged is set to
        // true on every change.
        val isFull = ScreenUtils.isLandscape()
        val viewModel = viewModel as NvrMulPlaybackViewModel
        viewModel.isLand.value = isFull
        viewModel.configChanged.value = true

        setStatusBarVisible(isFull)
    }

    /**
     * Players are stopped as the view goes away; querySucceed is reset to false because LiveData
     * hands its last value to new observers, and a stale true would start every stopped channel as
     * soon as a new view subscribes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (viewModel as NvrMulPlaybackViewModel).channelItems.forEach { item ->
            val player = item.player
            if (player.playing) {
                player.stop()
            }
        }
        actViewModel.mulPlayObserver.values.forEach {
            it.querySucceed.value = false
        }
    }

    /**
     * Drops the pending hide action so it does not run while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        (binding as FragmentNvrMulPlaybackBinding).playbackLayout.videoContainer
            .removeCallbacks(visibilityAction)
    }

    /**
     * The hide timer restarts, and each channel whose player still reports playing gets
     * pausePlay(false), the counterpart of onStop's pausePlay(true), unless the download view is
     * showing or its flag is unset.
     */
    override fun onResume() {
        super.onResume()
        resetHideTimer()
        (viewModel as NvrMulPlaybackViewModel).channelItems.forEach { item ->
            val playState = item.player.playing
            val showDownLoadView = actViewModel.curPlayObserver.value!!.showDownLoadView.value
            Log.d(
                TAG,
                "onResume  playbackPlayer is not null: ${item.player}, playState: $playState, showDownLoadView: $showDownLoadView"
            )
            if (playState && showDownLoadView == false) {
                item.pausePlay(false)
            }
        }
    }

    /**
     * Only channels whose player reports playing are paused; the others are left as they are.
     */
    override fun onStop() {
        super.onStop()
        (viewModel as NvrMulPlaybackViewModel).channelItems.forEach { item ->
            if (item.player.playing) {
                item.pausePlay(true)
            }
        }
    }

    /**
     * Portrait updates the app bar button and landscape the title bar button. A channelLimit of
     * zero or less disables sharing and shows the gray icon.
     */
    private fun updateShareButton() {
        if (ScreenUtils.isPortrait()) {
            val appBar = (binding as FragmentNvrMulPlaybackBinding).appBar
            if (actViewModel.playParam.channelLimit > 0) {
                appBar.ivShare.isEnabled = true
                appBar.ivShare.setImageResource(R.drawable.ic_share)
            } else {
                appBar.ivShare.isEnabled = false
                appBar.ivShare.setImageResource(R.drawable.ic_share_gray)
            }
        } else {
            val titleBar = (binding as FragmentNvrMulPlaybackBinding).playbackLayout.titleBar
            if (actViewModel.playParam.channelLimit > 0) {
                titleBar.ivShare.isEnabled = true
                titleBar.ivShare.setImageResource(R.drawable.ic_share_white)
            } else {
                titleBar.ivShare.isEnabled = false
                titleBar.ivShare.setImageResource(R.drawable.ic_share_gray)
            }
        }
    }

    /**
     * Does nothing in portrait. In landscape, true docks bottom_layout to the right half at full
     * height, for example 1200 px wide on a 2400 px screen; false spans the full width from below
     * container_tab to the bottom.
     */
    private fun updateBottomLayout(data: Boolean) {
        if (ScreenUtils.isLandscape()) {
            val set = ConstraintSet()
            set.clear(R.id.bottom_layout)
            if (data) {
                set.constrainWidth(R.id.bottom_layout, (ScreenUtils.getScreenWidth() * 0.5).toInt())
                set.constrainHeight(R.id.bottom_layout, ViewGroup.LayoutParams.MATCH_PARENT)
                set.connect(R.id.bottom_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                set.connect(R.id.bottom_layout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                set.connect(R.id.bottom_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            } else {
                set.constrainWidth(R.id.bottom_layout, ViewGroup.LayoutParams.MATCH_PARENT)
                set.constrainHeight(R.id.bottom_layout, ConstraintSet.MATCH_CONSTRAINT)
                set.connect(R.id.bottom_layout, ConstraintSet.TOP, R.id.container_tab, ConstraintSet.BOTTOM, 0)
                set.connect(R.id.bottom_layout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                set.connect(R.id.bottom_layout, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
                set.connect(R.id.bottom_layout, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            }
            set.applyTo((binding as FragmentNvrMulPlaybackBinding).constraintLayout)
        }
    }
}
