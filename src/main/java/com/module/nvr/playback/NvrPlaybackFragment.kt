/*
 * Plays back one NVR channel's recordings for the selected day, with live/playback tabs, a video
 * line child fragment and landscape/portrait layouts. initViews builds a CloudPlaybackPlayer from
 * the activity-scoped NvrViewModel's device params, registers it as the surface's SurfaceHolder
 * callback and stores it in this fragment's view model and in actViewModel.playerHolder, which
 * initRecordState later reads. setupPlayer wires LiveData and EventBus observers that keep the
 * fragment's view model, the control bars and the surface size in step with the player state.
 * Control bars auto-hide through one delayed runnable posted on the seekBar view, and each
 * interaction reposts it. onStop detaches the surface callback while playing, and onResume
 * re-attaches it.
 */
package com.module.nvr.playback

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.constraintlayout.core.NvrPlaybackPlayerState
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import sellevia.EventBus
import com.google.android.material.tabs.TabLayout
import com.module.base.EventObserver
import com.module.basicfunction.fragment.BasePlaybackFragment
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import com.module.core.bean.UserInfoResponseBody
import com.module.nvr.NvrViewModel
import com.module.nvr.R
import com.module.nvr.databinding.FragmentNvrPlaybackBinding
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import app.record.RecordEventData
import app.device.state2.PlayerState as PlayObserver
import app.playback4.CloudPlaybackPlayer as PlaybackPlayer
import player.PlayerCallback as PlayerListener
import app.json.StreamKeyBuilder
import app.playback4.addViewModel
import app.playback4.setOnPlaySuccess
import app.playback4.setOnPlayError
import app.playback4.playState
import app.playback4.stopPlay
import app.playback4.recordState
import app.playback4.recording
import app.playback4.playSession
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import util.ResourceUtils as StringHelper

class NvrPlaybackFragment : BasePlaybackFragment<FragmentNvrPlaybackBinding, NvrPlaybackViewModel>() {

    private val tag = "NvrPlaybackFragment"
    /**
     * Set once in initViews while null and cleared in onDestroyView; updateSurfaceSize does
     * nothing while it is null, but onResume and onStop dereference it with !! whenever a player
     * exists and is playing.
     */
    var surfaceView: RSSurfaceView? = null
    /**
     * The same instance is handed to the fragment view model, to actViewModel.playerHolder and to
     * the surface holder as its callback, so stopping it here affects all three.
     */
    var playbackPlayer: PlaybackPlayer? = null
    /**
     * Backing field of lastTimestamp; it holds milliseconds.
     */
    private var lastRecordTime: Long = 0L
    private lateinit var videoLineFragment: NvrVideoLineFragment
    private lateinit var videoLineViewModel: BaseVideoLineViewModel
    /**
     * Backing field of the title property, which holds a record's start time.
     */
    private var currentValue: String = ""
    /**
     * Order fixes the tab positions: index 0 is Live and index 1 is Playback, which the tab
     * listener and the default selection depend on.
     */
    val tabTitles = ArrayList<String>()
    /**
     * Read through a getter, so each use calls visibilityAction again; removeCallbacks only
     * cancels the same Runnable instance that postDelayed queued.
     */
    private val hideControlsRunnable get() = visibilityAction

    /**
     * Activity-scoped, so this fragment shares device params, channel state and play observers
     * with the activity's other fragments.
     */
    val actViewModel: NvrViewModel by activityViewModels()

    override fun getLayoutId(): Int =
        R.layout.fragment_nvr_playback

    /**
     * Scoped to this fragment, unlike actViewModel.
     */
    override fun createViewModel(): NvrPlaybackViewModel {
        return ViewModelProvider(this)[NvrPlaybackViewModel::class.java]
    }

    /**
     * Builds the whole playback screen: app bar actions, tabs, the player for the selected day,
     * the surface, the video line child fragment and the view model's device fields. It reads
     * viewModel.actViewModel, so initView must have assigned it first.
     */
    override fun initViews() {
        val appBarBinding = binding.appBarBinding
        appBarBinding.ivStart.setOnClickListener {
            activity?.finish()
        }
        // Shared devices hide the share and setting buttons. Their click listeners are still
        // attached below.
        if (actViewModel.deviceParams.sharedFlag) {
            appBarBinding.ivEnd.visibility = View.GONE
            appBarBinding.ivEnd2.visibility = View.GONE
        }
        appBarBinding.ivEnd.setOnClickListener {
            onShareClick()
        }

        appBarBinding.ivEnd2.setOnClickListener {
            onSettingClick()
        }

        // The app bar toolbar is only shown in portrait; landscape uses the title bar inside the
        // playback layout instead.
        binding.appBarBinding.toolbar.visibility =
            if (ScreenUtils.isPortrait()) View.VISIBLE else View.GONE

        updateShareButton()

        tabTitles.run {
            clear()
            add(getString(R.string.ipc_module_live))
            add(getString(R.string.ipc_module_playback))
        }
        for (index in tabTitles.indices) {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().apply {
                    text = tabTitles[index]
                }
            )
        }
        // 默认选中回放页
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
        binding.tabLayout.tabMode
        // The listener is added after the default selection, so that initial selection never
        // reaches it.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tabs: TabLayout.Tab?) {
                // 选中直播页时返回直播
                if (tabs?.position == 0) {
                    // Picking the Live tab leaves this page by going back, rather than switching
                    // content in place.
                    activity?.onBackPressed()
                }
            }

            override fun onTabUnselected(tabs: TabLayout.Tab?) {}

            override fun onTabReselected(tabs: TabLayout.Tab?) {}
        })
        val selectedDates = ArrayList<String>()
        val selectedDate =
            "${actViewModel.year}-${actViewModel.month}-${actViewModel.day}"
        // A single "All" entry, so the player is asked for every alarm type; the same list goes to
        // the player state, whose alarmTypes observer reschedules the control hide.
        val alarmList = ArrayList<String>()
        alarmList.add("All")
        (NvrPlaybackPlayerState.of(this) as PlayObserver).alarmTypes.value = alarmList

        // The request runs from the selected time (a message's, else "00:00:00") to "Y-M-D 23:59:59".
        // Year, month and day are inserted as they are, with no zero padding added here.
        val player = PlaybackPlayer(
            actViewModel.deviceParams.userId,
            actViewModel.deviceParams.deviceNo,
            actViewModel.deviceParams.ipcNo,
            StreamKeyBuilder.buildStreamKey(2, actViewModel.deviceParams.userName, actViewModel.deviceParams.channelNo),
            actViewModel.deviceParams.channelNo,
            "",
            alarmList,
            "$selectedDate ${(NvrPlaybackPlayerState.of(this) as PlayObserver).elapsedText.value}",
            "$selectedDate 23:59:59",
            viewModel.supportedSpeeds ?: emptyList(),
            0
        )
        playbackPlayer = player
        // The fragment view model receives the player's callbacks; setOnPlaySuccess and
        // setOnPlayError get empty bodies, so nothing extra runs on those outcomes here.
        player.addViewModel(viewModel as PlayerListener)
        player.setOnPlaySuccess { }
        player.setOnPlayError { }
        viewModel.playSession = playbackPlayer
        actViewModel.playerHolder.playSession = playbackPlayer
        // The surface is bound only once per view; after onDestroyView sets surfaceView to null,
        // the next initViews binds the new view again.
        if (surfaceView == null) {
            val view = binding.playbackLayoutBinding.surfaceView
            surfaceView = view
            // Registering the player as the SurfaceHolder callback lets it follow the surface
            // being created and destroyed; onStop and onResume remove and re-add this same
            // registration.
            view.holder.addCallback(playbackPlayer)
            // Every touch is consumed (returns true); only ACTION_UP performs a click and toggles
            // the controls, so one tap toggles once.
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    view.performClick()
                    toggleControls()
                }
                true
            }
        }

        updateSurfaceSize()

        // commitNow runs the transaction at once, so the child fragment is attached before its
        // view model is created and bound on the next lines.
        videoLineFragment = NvrVideoLineFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.videoline_frame, videoLineFragment)
            .commitNow()

        videoLineViewModel = videoLineFragment.createViewModel()
        binding.setVideoLineViewModel(videoLineViewModel)
        videoLineViewModel.videoLineVisible.value = true

        // Copies the device params onto the fragment view model field by field.
        viewModel.playbackConfig = actViewModel.deviceParams
        viewModel.deviceNo = actViewModel.deviceParams.deviceNo
        viewModel.channelNo = actViewModel.deviceParams.channelNo
        viewModel.devType = actViewModel.deviceParams.devType
        viewModel.devName = actViewModel.deviceParams.devName
        viewModel.playId = actViewModel.deviceParams.playId
        // The bar's Rec and Snapshot name their files from the base's fields (as the camera's page sets them).
        viewModel.startTime = actViewModel.deviceParams.userId
        viewModel.dateFilter = actViewModel.deviceParams.deviceNo
        viewModel.captureDirectory = actViewModel.deviceParams.devName
        viewModel.channelIndex = actViewModel.deviceParams.channelNo
        // Clears the play state held by the activity view model before this page starts.
        viewModel.actViewModel.resetPlayState()
        viewModel.fullScreen.value = ScreenUtils.isLandscape()
        // 横屏且无错误信息时显示控制栏
        viewModel.landscapeBarVisible.value =
            if (ScreenUtils.isLandscape()) {
                // The !! requires actViewModel.playerState to hold a value here; in landscape the
                // bar shows only when no error message is set.
                viewModel.actViewModel.playerState.value!!.errorMsg.value.isNullOrEmpty()
            } else {
                false
            }

        // 根据当前方向初始化布局
        setupLandscape(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Connects the two view models and the layout binding; initViews depends on
     * viewModel.actViewModel being set here.
     */
    override fun initView() {
        viewModel.actViewModel = actViewModel
        binding.playbackViewModel = viewModel
        binding.actViewModel = actViewModel
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockOrientation() {
        setupObservers()
        val titleBarLand = binding.playbackLayoutBinding.titleBar
        titleBarLand.ivBack.setOnClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // As in portrait, shared devices hide the share and setting icons while their listeners
        // are still attached.
        if (actViewModel.deviceParams.sharedFlag) {
            titleBarLand.startIcon.visibility = View.GONE
            titleBarLand.ivSetting.visibility = View.GONE
        }
        titleBarLand.startIcon.setOnClickListener {
            onShareClick()
        }
        titleBarLand.ivSetting.setOnClickListener {
            onSettingClick()
        }
        // The More icon only restarts the auto-hide countdown.
        titleBarLand.ivMore.setOnClickListener {
            scheduleHideControls()
        }
        updateShareButton()
    }

    /**
     * Only puts the device name in the landscape title; onConfigurationChanged calls it again
     * after rotation.
     */
    override fun setupObservers() {
        binding.playbackLayoutBinding.titleBar.titleText.text = actViewModel.deviceParams.devName
    }

    @SuppressLint("CheckResult")
    override fun setupPlayer() {

        // Lets data-binding expressions in the layout observe LiveData with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        actViewModel.title.observe(viewLifecycleOwner) {
            binding.appBarBinding.titleView.text = it
        }
        // A tapped record (its date and start) plays from there.
        (NvrPlaybackPlayerState.of(this) as PlayObserver).title.observe(viewLifecycleOwner) { app.playback.ui.PlaybackTimeHandler(this)(it) }

        // observeSticky also delivers the value posted before this registration, so the channel
        // abilities already known reach the share button and speed list at once.
        EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability")
            .observeSticky(viewLifecycleOwner) {
                onChanged = {
                    updateShareButton()
                    // The device's speeds (speed_playback) are the ones the bar's Speed steps through.
                    SpeedPlaybackListener(this@NvrPlaybackFragment)(it)
                }
            }

        // Each channel's PlayerState is observed once per view; a channel picked again keeps its
        // observers.
        val observedStates = ArrayList<PlayObserver>()
        // When true, a running player is stopped and isPlaying cleared. Whatever the value, the
        // per-state observers below are then registered unless the same state was already
        // registered.
        actViewModel.channelChanged.observe(viewLifecycleOwner) {
            if (it) {
                Log.d(tag, "______currentChannel: ${actViewModel.currentChannel}")
                if (playbackPlayer != null) {
                    Log.d(
                        tag,
                        "______changeChannel: ${actViewModel.changeChannel}  " + "playState: ${playbackPlayer!!.playState}"
                    )
                    if (playbackPlayer!!.playState) {
                        (NvrPlaybackPlayerState.of(this) as PlayObserver).isPlaying.value = false
                        playbackPlayer!!.stop()
                    }
                }
            }
            // Identity (===) check: the key is the state returned by
            // NvrPlaybackPlayerState.of(this), while the observers below attach to
            // actViewModel.playObserver's current value, whose !! requires it to be set.
            if (observedStates.any { state -> state === NvrPlaybackPlayerState.of(this) }) return@observe
            observedStates.add(NvrPlaybackPlayerState.of(this) as PlayObserver)

            (NvrPlaybackPlayerState.of(this) as PlayObserver).toastMsg.observe(viewLifecycleOwner) { msg ->
                msg?.let { Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show() }
            }
            // Surface size follows the active flag.
            actViewModel.playObserver.value!!.isActive.observe(viewLifecycleOwner) {
                updateSurfaceSize()
            }
            actViewModel.playObserver.value!!.alarmTypes.observe(viewLifecycleOwner) {
                scheduleHideControls()
            }
            // Any play state change re-reads the recording flag from the shared session.
            actViewModel.playObserver.value!!.playState.observe(viewLifecycleOwner) {
                initRecordState()
            }
            actViewModel.playObserver.value!!.recording.observe(viewLifecycleOwner) {
                viewModel.recording.value = it
                // The landscape Rec writes its request here after the record started: the session's state stands.
                initRecordState()
            }
            // Once playback starts, the controls hide after the usual delay.
            actViewModel.playObserver.value!!.isPlaying.observe(viewLifecycleOwner) {
                if (it == true) {
                    scheduleHideControls()
                }
            }
            // Each time position update restarts the countdown while the bar shows; with a steady
            // stream of updates the bar stays up.
            actViewModel.playObserver.value!!.currentPlayTime.observe(viewLifecycleOwner) {
                if (viewModel.controlBarVisible.value == true) {
                    scheduleHideControls()
                }
            }
            actViewModel.playObserver.value!!.downloadState.observe(viewLifecycleOwner) {
                updateShareButton()
            }
            actViewModel.playObserver.value!!.ptzEnabled.observe(viewLifecycleOwner) {
                updateShareButton()
            }
            // An error message hides the landscape bar; a null or empty message shows it again,
            // but only in landscape.
            actViewModel.playObserver.value!!.errorMsg.observe(viewLifecycleOwner) {
                viewModel.landscapeBarVisible.value = ScreenUtils.isLandscape() && it.isNullOrEmpty()
            }
            actViewModel.playObserver.value!!.showDownLoadView.observe(viewLifecycleOwner) {
                scheduleHideControls()
            }
            // The download view's flag puts the download page into download_frame.
            actViewModel.playObserver.value!!.showDownLoadView.observe(viewLifecycleOwner) {
                if (it != null) app.playback.ui.DownloadToggleCallback(this@NvrPlaybackFragment)(it)
            }
        }
        // toggleControls writes false back to this event, so the next true is a change that
        // triggers again.
        actViewModel.toggleControlEvent.observe(viewLifecycleOwner) {
            if (it == true) {
                toggleControls()
            }
        }

        // Going offline shows the offline message, clears isPlaying and stops a running player;
        // coming back online does nothing here.
        actViewModel.deviceOnline.observe(viewLifecycleOwner) { isOnline: Boolean ->
            if (!isOnline) {
                (NvrPlaybackPlayerState.of(this) as PlayObserver).errorMsg.value =
                    StringHelper.getString(R.string.device_offline, null)
                actViewModel.playObserver.value!!.isPlaying.value = false
                if (playbackPlayer != null && playbackPlayer!!.playState) {
                    playbackPlayer!!.stop()
                }
            }
        }

        // Only true triggers a hide countdown; false is ignored.
        viewModel.hideControlsEvent.observe(viewLifecycleOwner) {
            if (it) {
                scheduleHideControls()
            }
        }

        viewModel.isNetConnected.observe(viewLifecycleOwner) {
            viewModel.setInitialWifiConnected(it)
        }

        viewModel.isWifiWeak.observe(viewLifecycleOwner) {
            viewModel.setWifiWeak(it)
        }

        // A null value is skipped, so updateRecording only ever gets a Boolean.
        viewModel.recording.observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.updateRecording(it)
            }
        }

        // Rotation is requested first and the layout is applied at once with setupLandscape,
        // without waiting for onConfigurationChanged.
        viewModel.fullScreenEvent.observe(viewLifecycleOwner,
            EventObserver { isShowFullScreen: Boolean ->
                android.util.Log.d(tag, "======showFullScreen: $isShowFullScreen")
                activity?.let { activity ->
                    activity.requestedOrientation =
                        if (isShowFullScreen) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    setupLandscape(isShowFullScreen)
                }
                // Leaving full screen clears the bar's Full request (as on the camera's page).
                if (!isShowFullScreen) actViewModel.playObserver.value!!.enabled.value = false
            })
        // The bar's Play/Pause shows Pause (normal speed) or Play (fast) while the video shows, grey while not.
        actViewModel.playObserver.value!!.visible.observe(viewLifecycleOwner) { app.playback.ui.SoundToggleHandler(this)(it) }
        // togglePlayPause writes the pause state to seeking: Play while paused (as on the camera's page).
        actViewModel.playObserver.value!!.seeking.observe(viewLifecycleOwner) { viewModel.updatePlayPauseIcon(!it) }
        // The bar's Full sets enabled; it turns full screen and back (as on the camera's page).
        actViewModel.playObserver.value!!.enabled.observe(viewLifecycleOwner) { if (it == true) viewModel.updateFullScreenState() }
        // The bar's Rec starts or stops recording (as on the camera's page).
        viewModel.recordClickEvent.observe(viewLifecycleOwner, EventObserver<Unit> { viewModel.recordPlayback() })
        // The video line's row: its Snapshot and Record take the bar's Snap and Rec (as on the doorbell's page).
        actViewModel.playObserver.value!!.snapshotRequest.observe(viewLifecycleOwner) { if (it) viewModel.captureSnapshot() }
        // The video line's record button goes through the same recordPlayback as the bar's Rec.
        videoLineViewModel.recordClickEvent.observe(viewLifecycleOwner, EventObserver<Unit> { viewModel.recordPlayback() })

        // A snapshot event only restarts the auto-hide countdown.
        EventBus.get("PlaybackEvent", "captureEvent", String::class.java).observe(viewLifecycleOwner) {
            onChanged = {
                scheduleHideControls()
            }
        }

        // Opening or closing the download page resizes the surface.
        EventBus.get(Boolean::class.java, "DownloadFilePage").observe(viewLifecycleOwner) {
            onChanged = {
                updateSurfaceSize()
            }
        }

        EventBus.get("PlaybackEvent", "recordEvent", RecordEventData::class.java)
            .observeSticky(viewLifecycleOwner) {
                onChanged = {
                    initRecordState()
                    // The recording timer counts from the record's start (as the camera's RecordStateHandler).
                    RecordEventListener(this@NvrPlaybackFragment)(it)
                }
            }

        // currentState > STARTED holds only in RESUMED, so share changes that arrive while merely
        // started are not applied.
        actViewModel.shareStateChanged.observe(viewLifecycleOwner) {
            if (viewLifecycleOwner.lifecycle.currentState > Lifecycle.State.STARTED) {
                updateShareButton()
            }
        }

        // The seek bar is reshaped only while playing. Hidden bar in landscape: 6 dp tall, flush
        // on bottom_layout; otherwise 12 dp with a 39 dp gap. At density 3.0 dp2px gives 18 px, 36
        // px and 117 px.
        viewModel.controlBarVisible.observe(viewLifecycleOwner) { visible ->
            // 播放中才调整进度条的高度和位置
            if ((NvrPlaybackPlayerState.of(this) as PlayObserver).isPlaying.value == true) {
                val constraintSet = ConstraintSet()
                constraintSet.clear(R.id.video_seek_bar)
                constraintSet.constrainWidth(R.id.video_seek_bar, ViewGroup.LayoutParams.MATCH_PARENT)
                if (!visible && ScreenUtils.isLandscape()) {
                    constraintSet.constrainHeight(R.id.video_seek_bar, SizeUtils.dp2px(6f))
                    constraintSet.connect(
                        R.id.video_seek_bar,
                        ConstraintSet.BOTTOM,
                        R.id.bottom_layout,
                        ConstraintSet.TOP,
                        0
                    )
                } else {
                    constraintSet.constrainHeight(R.id.video_seek_bar, SizeUtils.dp2px(12f))
                    constraintSet.connect(
                        R.id.video_seek_bar,
                        ConstraintSet.BOTTOM,
                        R.id.bottom_layout,
                        ConstraintSet.TOP,
                        SizeUtils.dp2px(39f)
                    )
                }
                constraintSet.applyTo(binding.rootLayout)
            }
        }
    }

    private fun onPTZControlListener(cmd: Int) {
        Log.d(tag, "onPTZControl: $cmd")
    }

    /**
     * Places the video area: in landscape it fills the parent; in portrait it sits under the app
     * bar with wrap-content height.
     */
    override fun setupData() {
        val layoutParams = ConstraintSet().apply {
            clear(R.id.include_video_layout)
            if (ScreenUtils.isLandscape()) {
                constrainWidth(R.id.include_video_layout, ViewGroup.LayoutParams.MATCH_PARENT)
                constrainHeight(R.id.include_video_layout, ViewGroup.LayoutParams.MATCH_PARENT)
                connect(
                    R.id.include_video_layout, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP, 0
                )
                connect(
                    R.id.include_video_layout, ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START, 0
                )
                connect(
                    R.id.include_video_layout, ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END, 0
                )
                connect(
                    R.id.include_video_layout, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM, 0
                )
            } else {
                constrainWidth(R.id.include_video_layout, ViewGroup.LayoutParams.MATCH_PARENT)
                constrainHeight(R.id.include_video_layout, ConstraintSet.WRAP_CONTENT)
                connect(
                    R.id.include_video_layout, ConstraintSet.TOP, R.id.include_appbar,
                    ConstraintSet.BOTTOM, 0
                )
                connect(
                    R.id.include_video_layout, ConstraintSet.START, ConstraintSet.PARENT_ID,
                    ConstraintSet.START, 0
                )
                connect(
                    R.id.include_video_layout, ConstraintSet.END, ConstraintSet.PARENT_ID,
                    ConstraintSet.END, 0
                )
            }
        }
        layoutParams.applyTo(binding.rootLayout)

        val rootFrameLayout = binding.playbackLayoutBinding.seekBar
        // Posting defers the resize until after the constraint change has been laid out, so
        // getPlayerSize sees the new bounds.
        rootFrameLayout.post {
            rootFrameLayout.requestLayout()
            updateSurfaceSize()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        binding.playbackLayoutBinding.seekBar.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                toggleControls()
            }
            false
        }
    }

    /**
     * Leaving the page: while download mode is on, showDismissDialog asks first, and the stop step
     * hides the download view before the activity finishes.
     */
    override fun finishPlayback() {
        showDismissDialog(
            { (NvrPlaybackPlayerState.of(this) as PlayObserver).isDownloadMode.value == true },
            { (NvrPlaybackPlayerState.of(this) as PlayObserver).showDownLoadView.value = false },
            { activity?.finish() })
    }

    /**
     * Same confirm flow as leaving, with an empty stop step, then sharing the device.
     */
    private fun onShareClick() {
        showDismissDialog(
            { (NvrPlaybackPlayerState.of(this) as PlayObserver).isDownloadMode.value == true },
            { },
            { actViewModel.shareDevice() })
    }

    /**
     * Same flow as sharing, ending in the device settings.
     */
    private fun onSettingClick() {
        showDismissDialog(
            { (NvrPlaybackPlayerState.of(this) as PlayObserver).isDownloadMode.value == true },
            { },
            { actViewModel.openDeviceSetting() })
    }

    /**
     * Only the icon for the current orientation is updated. Example: channelLimit 0 gives a
     * disabled grey icon, channelLimit 2 an enabled one.
     */
    fun updateShareButton() {
        if (ScreenUtils.isPortrait()) {
            val appBarBinding = binding.appBarBinding
            // Sharing is enabled only when channelLimit is positive. Portrait uses the app bar
            // icon, landscape uses the title bar icon.
            if (actViewModel.deviceParams.channelLimit > 0) {
                appBarBinding.ivEnd.isEnabled = true
                appBarBinding.ivEnd.setImageResource(R.drawable.ic_share)
            } else {
                appBarBinding.ivEnd.isEnabled = false
                appBarBinding.ivEnd.setImageResource(R.drawable.ic_share_gray)
            }
        } else {
            binding.playbackLayoutBinding.titleBar.apply {
                if (actViewModel.deviceParams.channelLimit > 0) {
                    startIcon.isEnabled = true
                    startIcon.setImageResource(R.drawable.ic_share_white)
                } else {
                    startIcon.isEnabled = false
                    startIcon.setImageResource(R.drawable.ic_share_gray)
                }
            }
        }
    }

    /**
     * Takes the recording flag from the session stored in actViewModel.playerHolder; with no
     * session the value is null. It writes only when the value differs, so the recording observer
     * runs no more than needed.
     */
    fun initRecordState() {
        val recording = actViewModel.playerHolder.playSession?.recordState?.recording
        Log.d(tag, "initRecordState recording: $recording")
        // 同步录制状态
        if (viewModel.recording.value != recording) {
            viewModel.recording.value = recording
        }
    }

    /**
     * Debounce: each call cancels the pending hide, so the bar hides 5 s after the last call.
     * Calls at 0 s and 3 s hide it at 8 s.
     */
    fun scheduleHideControls() {
        binding.playbackLayoutBinding.seekBar.apply {
            // 取消之前的延时任务
            removeCallbacks(hideControlsRunnable)
            // 重新安排隐藏控制栏（5秒后）
            postDelayed(hideControlsRunnable, 5000L)
        }
    }

    // The names the R8-split playback handlers (app/playback/ui, app/ui/clicks, app/doorbell) use.
    val playbackViewModel get() = viewModel
    /**
     * Aliases of the two view models, read by the handler classes named in setupPlayer.
     */
    val nvrViewModel get() = actViewModel
    val aiPlayerViewModel get() = actViewModel
    /** Length of the current record in ms, the seek bar's full range. */
    var lastTimestamp: Long
        get() = lastRecordTime
        set(value) {
            lastRecordTime = value
            val seconds = value / 1000
            viewModel.duration.value = String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }

    /**
     * Alias of scheduleHideControls.
     */
    fun scheduleHideControl() = scheduleHideControls()

    /** Start time of the record the seek bar was last set up for. */
    var title: String
        get() = currentValue
        set(value) { currentValue = value }

    /**
     * The nvrViewModel property already compiles to a JVM getter named getNvrViewModel, so this
     * function needs another JVM name to avoid a signature clash.
     */
    @JvmName("nvrViewModelOf")
    fun getNvrViewModel() = actViewModel

    /** The leave/share/setting confirm flow: ask while a download runs, else go on at once. */
    fun bindActions(isDownloading: () -> Boolean, stopDownload: () -> Unit, proceed: () -> Unit) =
        showDismissDialog(isDownloading, stopDownload, proceed)

    /**
     * StreamingCheck and RecordingCheck both delegate to IsFlagOnCheckerAlt with the same
     * fragment, so they return the same result.
     */
    class StreamingCheck(fragment: NvrPlaybackFragment) : () -> Boolean by app.playback.ui.IsFlagOnCheckerAlt(fragment)
    class RecordingCheck(fragment: NvrPlaybackFragment) : () -> Boolean by app.playback.ui.IsFlagOnCheckerAlt(fragment)
    /**
     * EmptyAction and NoopAction do nothing when invoked.
     */
    object EmptyAction : () -> Unit {
        override fun invoke() {}
    }
    object NoopAction : () -> Unit {
        override fun invoke() {}
    }
    /**
     * Both classes delegate to the same StopPlaybackAction for the fragment, so invoking either
     * has the same effect.
     */
    class StopPlaybackAction(fragment: NvrPlaybackFragment) : () -> Unit by app.playback.ui.StopPlaybackAction(fragment)
    class ReleasePlaybackAction(fragment: NvrPlaybackFragment) : () -> Unit by app.playback.ui.StopPlaybackAction(fragment)

    /** Applies the landscape or portrait look: status bar and the landscape bars. */
    fun setupLandscape(landscape: Boolean) {
        setStatusBarVisible(landscape)
        // The portrait bar hides in landscape, where the landscape tool row stands for it.
        viewModel.functionBarVisible.value = !landscape
        /**
         * Unlike the !! reads elsewhere, this uses ?., so a missing observer counts as no error
         * and the bar shows in landscape.
         */
        viewModel.landscapeBarVisible.value =
            landscape && actViewModel.playObserver.value?.errorMsg?.value.isNullOrEmpty()
    }

    /**
     * getPlayerSize is read as [width, height] in pixels; the seekBar view receives FrameLayout
     * params, so its parent has to be a FrameLayout.
     */
    fun updateSurfaceSize() {
        if (surfaceView == null) return
        val playerSize = getPlayerSize()
        val layoutParams = FrameLayout.LayoutParams(playerSize[0], playerSize[1])
        binding.playbackLayoutBinding.seekBar.layoutParams = layoutParams
    }

    /**
     * The countdown is scheduled only when the bar was explicitly false. A null value still
     * becomes true (null != true), but without a scheduled hide.
     */
    fun toggleControls() {
        if (viewModel.controlBarVisible.value == false) {
            // 控制栏即将显示，安排延时隐藏
            scheduleHideControls()
        }

        // 更新控制栏显示状态
        viewModel.controlBarVisible.value = viewModel.controlBarVisible.value != true

        actViewModel.toggleControlEvent.value = false
    }

    /**
     * Landscape only. showFull gives a panel half the screen width, full height, on the right: a
     * 2400 px wide screen gives 1200 px. Otherwise it spans the width below container_tab, and
     * height 0 lets the top and bottom constraints set it.
     */
    fun applyBottomLayout(showFull: Boolean) {
        if (!ScreenUtils.isLandscape()) return
        val set = ConstraintSet()
        set.clear(R.id.bottom_layout)
        if (showFull) {
            set.constrainWidth(
                R.id.bottom_layout,
                (ScreenUtils.getScreenWidth() * 0.5).toInt()
            )
            set.constrainHeight(
                R.id.bottom_layout,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            set.connect(
                R.id.bottom_layout,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            set.connect(
                R.id.bottom_layout,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            set.connect(
                R.id.bottom_layout,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
        } else {
            set.constrainWidth(
                R.id.bottom_layout,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            set.constrainHeight(R.id.bottom_layout, 0)
            set.connect(
                R.id.bottom_layout,
                ConstraintSet.TOP,
                R.id.container_tab,
                ConstraintSet.BOTTOM,
                0
            )
            set.connect(
                R.id.bottom_layout,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            set.connect(
                R.id.bottom_layout,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            set.connect(
                R.id.bottom_layout,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
        }
        set.applyTo(binding.rootLayout)
    }

    /**
     * Re-applies everything orientation-dependent: view model flags, bars, surface size, video
     * placement, recording flag, title and bottom layout. controlBarVisible is forced true, and
     * scheduleHideControls then hides it after 5 s.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isFullScreen = ScreenUtils.isLandscape()

        // 先更新ViewModel状态
        viewModel.fullScreen.value = isFullScreen
        viewModel.controlBarVisible.value = true
        setupLandscape(isFullScreen)

        // 更新UI组件尺寸
        updateSurfaceSize()

        setupData()
        initRecordState()
        scheduleHideControls()
        setupObservers()

        // 明确设置标题栏可见性
        binding.appBarBinding.toolbar.apply {
            visibility =
                if (ScreenUtils.isPortrait()) View.VISIBLE else View.GONE
        }
        // In portrait, bottom_layout is re-anchored between container_tab and the parent's bottom
        // at full width.
        if (ScreenUtils.isPortrait()) {
            val constraintSet = ConstraintSet()
            constraintSet.clear(R.id.bottom_layout)
            constraintSet.constrainWidth(R.id.bottom_layout, ViewGroup.LayoutParams.MATCH_PARENT)
            constraintSet.connect(
                R.id.bottom_layout,
                ConstraintSet.TOP,
                R.id.container_tab,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.bottom_layout,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            constraintSet.connect(
                R.id.bottom_layout,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            constraintSet.connect(
                R.id.bottom_layout,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            constraintSet.applyTo(binding.rootLayout)
        }

        if (isFullScreen) {
            if (actViewModel.channelInfo.value != null) {
                binding.playbackLayoutBinding.frameLayout.post { }
            }
        } else {
            // Leaving landscape removes whatever child fragment is in fun_content_fl;
            // commitNowAllowingStateLoss lets the removal run even after state has been saved.
            childFragmentManager.findFragmentById(R.id.fun_content_fl)?.let {
                childFragmentManager.beginTransaction().remove(it)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * Stops a running player and marks every channel's observer inactive. Clearing surfaceView
     * lets the next initViews bind the new view's surface.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        playbackPlayer?.run { if (playState) stopPlay() }
        actViewModel.mulPlayObserver.values.forEach { it.isActive.value = false }
        surfaceView = null
    }

    /**
     * Cancels the pending hide so it cannot fire while the page is paused.
     */
    override fun onPause() {
        super.onPause()
        binding.playbackLayoutBinding.seekBar.removeCallbacks(hideControlsRunnable)
    }

    /**
     * Re-attaches the surface callback only when the player is playing and showDownLoadView is
     * exactly false; null does not count. This undoes the removal in onStop.
     */
    override fun onResume() {
        super.onResume()
        scheduleHideControls()

        val playState = playbackPlayer?.playState
        val showDownLoadView = (NvrPlaybackPlayerState.of(this) as PlayObserver).showDownLoadView.value
        Log.d(
            tag,
            "onResume " + " playbackPlayer is not null: ${playbackPlayer != null}, playState: ${playState}, showDownLoadView: ${showDownLoadView}"
        )
        if (playbackPlayer != null) {
            if (playState!! && showDownLoadView == false) {
                surfaceView!!.holder.addCallback(playbackPlayer)
                viewModel.setRetryPlayAfterResumed(false)
            }
        }
    }

    /**
     * Detaches the surface callback from a running player and marks that playback should be
     * retried when the page resumes.
     */
    override fun onStop() {
        super.onStop()
        if (playbackPlayer != null && playbackPlayer!!.playState) {
            surfaceView!!.holder.removeCallback(playbackPlayer)
            viewModel.setRetryPlayAfterResumed(true)
        }
    }
}
