/*
 * Runs cloud or recorded playback for one device channel inside the activity's page and keeps the
 * page's controls in step with it. The player and its RSSurfaceView are built only when the
 * activity's player state reports buffering and no surface exists yet. The player is then shared
 * as the playback view model's playSession and as the activity's playerHolder.player, so all three
 * act on one instance. Most behaviour is LiveData observers registered in setupPlayer on
 * viewLifecycleOwner. They connect the activity view model's playerState to this fragment's
 * IpcPlaybackViewModel in both directions. The stop and resume hooks pause and resume that player,
 * and onDestroyView detaches and stops it.
 */
package com.client.ipc.fragment

import android.annotation.SuppressLint
import app.playback4.setBeginTime
import app.playback4.setEndTime
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.client.ipc.IpcActivity
import com.client.ipc.R
import com.client.ipc.viewmodel.IpcActivityViewModel
import com.client.ipc.viewmodel.IpcPlaybackViewModel
import com.module.base.EventObserver
import com.module.basicfunction.databinding.FragmentPlaybackBinding
import com.module.basicfunction.fragment.BasePlaybackFragment
import com.module.core.bean.UserInfoResponseBody
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.gestureseekbar.GestureSeekBar
import sellevia.EventBus
import app.record.RecordEventData
import app.playback4.CloudPlaybackPlayer
import app.playback.PlayFunctionManager
import app.connection.CoreManager
import app.json.StreamKeyBuilder
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ScreenUtils
import util.ResourceUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ipc.ui2.PlaybackTouchListener
import app.ipc.ui2.SurfaceTouchListener
import app.ipc.ui2.PlaybackStartPlayerAction
import app.ipc.ui2.FalseSupplier2
import app.ipc.ui2.PlaybackSurfaceListener
import app.ipc.ui2.PlaybackSeekListener
import app.doorbell.playback.PlaybackClickHandler
import app.doorbell.handlers.ClickHandler
import core.rx.DoorbellLiveMultiClickListener
import app.ui.clicks.ClickDispatcher

/**
 * The base class is given the binding and view model types; getPlaybackViewModel and the explicit
 * binding casts still narrow them to the concrete types.
 */
class IpcPlaybackFragment : BasePlaybackFragment<FragmentPlaybackBinding, IpcPlaybackViewModel>() {
    /**
     * The activity's seek bar, read once attached, so the fragment keeps the no-argument
     * constructor the system recreates it with.
     */
    val seekBar: GestureSeekBar by lazy { (requireActivity() as IpcActivity).binding.seekBar }
    /**
     * Built in the buffering observer only while this is null, and reset to null in onDestroyView,
     * so each new view gets a fresh surface on the next buffering signal.
     */
    var surfaceView: RSSurfaceView? = null
    /**
     * Unlike surfaceView, this is not cleared in onDestroyView, so the next buffering signal with
     * no surface replaces it with a new player.
     */
    var playbackPlayer: CloudPlaybackPlayer? = null
    /**
     * Milliseconds between the event's end and start times, each parsed as HH:mm:ss; 10:00:00 to
     * 10:05:00 gives 300000.
     */
    var playDuration = 0L
    /**
     * Scoped to the activity's ViewModelStore, creation extras and factory, so this fragment and
     * the activity resolve the same IpcActivityViewModel instance.
     */
    val actViewModelLazy: Lazy<IpcActivityViewModel> = createViewModelLazy(
        IpcActivityViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })
    /** The activity's view model, as the playback handlers in app.ipc.ui2 read it. */
    @get:JvmName("actViewModelValue")
    val actViewModel: IpcActivityViewModel
        get() = actViewModelLazy.value

    /**
     * The JvmName is needed because the default getter name would clash on the JVM with the
     * explicit getPlaybackViewModel() function below; the same holds for actViewModel and
     * getActViewModel().
     */
    @get:JvmName("playbackViewModelValue")
    val playbackViewModel: IpcPlaybackViewModel
        get() = viewModel

    /**
     * An instance property rather than a companion constant, so each fragment instance carries its
     * own copy.
     */
    val TAG = "IpcPlaybackFragment"

    private val tag = TAG
    /**
     * Holds the start time of the last playback event applied to the seek bar; an event repeating
     * that start time skips the seek bar setup.
     */
    var lastStartTime = ""

    /**
     * Copies values from the activity state into the playback view model field by field and stores
     * the whole state as playbackConfig. The !! on playerState().value throws if the activity has
     * no player state yet.
     */
    override fun initViews() {
        getPlaybackViewModel().apply {
            playbackConfig = getActViewModel().state
            startTime = getActViewModel().state.userId
            dateFilter = getActViewModel().state.deviceAlias
            dateToken = getActViewModel().state.deviceKey
            captureDirectory = getActViewModel().state.deviceName
            channelIndex = getActViewModel().activityModel.channel
            actViewModel.refresh()
            pendingFlag.value = ScreenUtils.isFullScreen(requireActivity())
            // seekState starts true only in full screen with an empty subtitle; the subtitle
            // observer later clears it once any text appears.
            seekState.value = ScreenUtils.isFullScreen(requireActivity()) &&
                getActViewModel().playerState().value!!.subtitle.value.isNullOrEmpty()
        }
        // The status bar visibility follows the current orientation: it is visible when the
        // orientation is landscape.
        setStatusBarVisible(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    /**
     * Calls setupObservers first and then wires the title bar clicks. Each handler receives a
     * numeric code and this fragment.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun lockOrientation() {
        setupObservers()
        (binding as FragmentPlaybackBinding).titleBarBinding.apply {
            endIcon.setOnClickListener(PlaybackClickHandler(2, this@IpcPlaybackFragment))
            // With recording enabled in the activity state, the start icon is hidden, but its
            // click handler is still attached below.
            if (this@IpcPlaybackFragment.getActViewModel().state.enableRecording) {
                startIcon.visibility = View.GONE
            }
            startIcon.setOnClickListener(ClickHandler(5, this@IpcPlaybackFragment))
            middleIcon.setOnClickListener(DoorbellLiveMultiClickListener(this@IpcPlaybackFragment, 4))
            titleText.setOnClickListener(ClickDispatcher(1, this@IpcPlaybackFragment))
        }
    }

    /**
     * Writes the activity's device name into the title bar's end text. onConfigurationChanged
     * calls it again so the text is set again after the change.
     */
    override fun setupObservers() {
        (binding as FragmentPlaybackBinding).titleBarBinding.endText.text =
            getActViewModel().state.deviceName
    }

    /**
     * Resizes an existing surface to getPlayerSize(), read as [width, height]. Assigning
     * layoutParams back through the setter makes the view request a new layout; editing the fields
     * alone would not. Nothing happens while no surface exists.
     */
    override fun setupData() {
        surfaceView?.apply {
            layoutParams.apply {
                val size = getPlayerSize()
                width = size[0]
                height = size[1]
            }.also { layoutParams = it }
        }
    }

    /**
     * Copies the player's isRecording flag into recordingState. It writes only when the values
     * differ, because LiveData notifies observers on every set, even of an equal value. The flag
     * is null when the holder has no player.
     */
    private fun initRecordState() {
        getPlaybackViewModel().apply {
            Log.d(
                tag,
                "initRecordState recording: ${getActViewModel().playerHolder.player?.stateHolder?.isRecording}"
            )
            if (recordingState.value != getActViewModel().playerHolder.player?.stateHolder?.isRecording) {
                recordingState.value = getActViewModel().playerHolder.player?.stateHolder?.isRecording
            }
        }
    }

    /**
     * Removing the pending action before posting restarts the 5000 ms hide countdown. Repeated
     * calls therefore never stack several hide actions.
     */
    fun scheduleHideControls() {
        (binding as FragmentPlaybackBinding).videoContainer.run {
            removeCallbacks(visibilityAction)
            postDelayed(visibilityAction, 5000L)
        }
    }

    /**
     * loadingState is mirrored into controlsVisible, so it acts as the controls' visibility. When
     * the controls are about to be shown (currently false), the hide countdown starts. The flip
     * maps true to false, and false or null to true.
     */
    fun toggleControls() {
        if (getPlaybackViewModel().loadingState.value == false) {
            scheduleHideControls()
        }
        getPlaybackViewModel().loadingState.apply {
            value = value != true
        }
        getActViewModel().stopFlag().value = false
    }

    /**
     * On rotation, this re-reads full screen, shows the controls and resizes the surface. It also
     * re-syncs the recording icon state, restarts the hide timer and rewrites the title text.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isFullScreen = ScreenUtils.isFullScreen(requireActivity())
        getPlaybackViewModel().pendingFlag.value = isFullScreen
        getPlaybackViewModel().loadingState.value = true
        setStatusBarVisible(isFullScreen)
        setupData()
        initRecordState()
        scheduleHideControls()
        setupObservers()
        if (isFullScreen) {
            getActViewModel().previewMode().value?.let {
                (binding as FragmentPlaybackBinding).playerContainer.post { }
            }
        } else childFragmentManager.findFragmentById(R.id.fun_content_fl)?.let {
            // Outside full screen, any child fragment in fun_content_fl is removed synchronously.
            // Using AllowingStateLoss lets the removal run even after the state has been saved.
            childFragmentManager.beginTransaction()
                .remove(it).commitNowAllowingStateLoss()
        }
    }

    /**
     * The player is removed as the surface's holder callback before it is stopped. Without that,
     * the dropped surface could still call into it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        surfaceView?.holder?.removeCallback(playbackPlayer)
        playbackPlayer?.run {
            if (playing) stop()
        }
        // Every entry in mulPlayObserver has its buffering flag cleared, not just the one this
        // fragment observes.
        getActViewModel().mulPlayObserver.values.forEach {
            it.buffering.value = false
        }
        surfaceView = null
    }

    /**
     * Cancels the pending hide so it cannot run against a paused view.
     */
    override fun onPause() {
        super.onPause()
        (binding as FragmentPlaybackBinding).videoContainer.removeCallbacks(visibilityAction)
    }

    /**
     * Resumes only when a player exists, it reports playing, and repeating is exactly false (null
     * does not qualify). It calls togglePlayPause(false), the counterpart of the true call onStop
     * makes.
     */
    override fun onResume() {
        super.onResume()
        scheduleHideControls()
        val playState = playbackPlayer?.playing
        val showDownLoadView = getActViewModel().playerState().value!!.repeating.value
        Log.d(
            tag,
            "onResume  playbackPlayer is not null: ${playbackPlayer != null}, playState: ${playState}, showDownLoadView: $showDownLoadView"
        )
        if (playbackPlayer != null) {
            if (playState == true) {
                if (showDownLoadView == false) {
                    getPlaybackViewModel().togglePlayPause(false)
                }
            }
        }
    }

    /**
     * A playing player is paused through the view model rather than stopped, so onResume can pick
     * it up again.
     */
    override fun onStop() {
        super.onStop()
        playbackPlayer?.run {
            if (playing) getPlaybackViewModel().togglePlayPause(true)
        }
    }

    /**
     * Gives the playback view model a reference to the activity view model, then binds both view
     * models into the layout for data binding.
     */
    override fun initView() {
        getPlaybackViewModel().apply {
            actViewModel = this@IpcPlaybackFragment.getActViewModel()
        }
        (binding as FragmentPlaybackBinding).apply {
            setPlaybackViewModel(getPlaybackViewModel())
            setActViewModel(this@IpcPlaybackFragment.getActViewModel())
        }
    }

    /**
     * Registers the fragment's observers. Each one is tied to viewLifecycleOwner, so it stops with
     * the view and a new view registers fresh ones.
     */
    @SuppressLint("CheckResult")
    override fun setupPlayer() {
        (binding as FragmentPlaybackBinding).lifecycleOwner = viewLifecycleOwner
        EventBus.get(
            Array<UserInfoResponseBody.Dev>::class.java,
            "dev_channel_ability"
        ).observeSticky(viewLifecycleOwner) {
            onChanged = SpeedPlaybackUpdater(this@IpcPlaybackFragment)
        }
        // Runs when cloud storage is deselected. A playing player is stopped, its cloud storage
        // session is destroyed with the stored time, and its handle is zeroed. The player is then
        // re-pointed at the recorded queue, from the selected day's elapsed time until 23:59:59
        // that day.
        getActViewModel().isCloudStorageSelected().observe(viewLifecycleOwner) { data ->
            if (!data) {
                playbackPlayer?.let {
                    android.util.Log.d(tag, "______isCloudStorageSelected isPlaying: " + it.playing)
                    if (it.playing) {
                        it.stop()
                        getActViewModel().getCloudStorageTime().value?.let { cloudStorageTime ->
                            CoreManager.instance!!.cloudStorage.let { storage ->
                                storage.cloudStorageDestroy(cloudStorageTime)
                            }
                        }
                        it.playbackHandle = 0L
                    }
                    val currentDate =
                        "${getActViewModel().year}-${getActViewModel().month}-${getActViewModel().day}"
                    val text = getActViewModel().playerState().value!!.elapsedText.value
                    it.setBeginTime("$currentDate $text")
                    it.setEndTime("$currentDate 23:59:59")
                    // queue and the player state are read with !!, so an empty queue value throws
                    // here.
                    it.sources = getActViewModel().playerState().value!!.queue.value!!
                    Log.d(
                        tag,
                        "______selectedDate or filterRecord: ${it.sources} playState: ${it.playing}"
                    )
                    it.playIfReady()
                    // Sound state is queried only once playIfReady has produced a nonzero play
                    // handle.
                    it.playHandle.takeIf { it != 0L }?.let { handle ->
                        it.stateHolder.openSound = PlayFunctionManager.openSound(handle)
                        Log.d(tag, "=================startPlay openSound: ${it.stateHolder.openSound}")
                    }
                }
            }
        }

        // Shuffling stops a playing player and hides the playback controls through visible.
        getActViewModel().playerState().value!!.shuffling.observe(viewLifecycleOwner) { isShuffling ->
            if (isShuffling) {
                if (playbackPlayer?.playing == true) {
                    getActViewModel().playerState().value!!.visible.value = false
                    playbackPlayer?.stop()
                }
            }
        }
        // Buffering is the trigger to start playback. Without a surface, the player and surface
        // are built first. With a surface, the existing player is reconfigured and restarted in
        // the else branch.
        getActViewModel().playerState().value!!.buffering.observe(viewLifecycleOwner) { isBuffering ->
            if (isBuffering) {
                Log.d(tag, "getRecordSucc: $surfaceView")
                if (surfaceView == null) {
                    // The player is built only when both elapsedText and queue are set. The
                    // surface needs only elapsedText.
                    getActViewModel().playerState().value!!.elapsedText.value?.let { startTime ->
                        getActViewModel().playerState().value!!.queue.value?.let { files ->
                            val selectedDate =
                                "${getActViewModel().year}-${getActViewModel().month}-${getActViewModel().day}"
                            val uid = getActViewModel().state.userId
                            val token = getActViewModel().state.deviceAlias
                            val encryptKey = getActViewModel().state.deviceKey
                            val streamKey = StreamKeyBuilder.buildStreamKey(
                                2, getActViewModel().state.userName, 0
                            )
                            val channelIndex = getActViewModel().activityModel.channel
                            // Playback runs from the selected day at the elapsed time through
                            // 23:59:59 of that same day.
                            val beginTime = "$selectedDate $startTime"
                            val endTime = "$selectedDate 23:59:59"
                            val speeds = getPlaybackViewModel().supportedSpeeds

                            // A null supportedSpeeds is passed as an empty list so the constructor
                            // always receives a list.
                            playbackPlayer = CloudPlaybackPlayer(
                                    uid, token, encryptKey, streamKey,
                                    channelIndex, "", files, beginTime, endTime,
                                    speeds ?: emptyList(), 0
                                ).apply {
                                    // The playback view model is registered for the player's
                                    // callbacks before any play call, so it sees the first state
                                    // change.
                                    addCallback(getPlaybackViewModel())
                                    autoPlayCondition = PlaybackStartPlayerAction(this, this@IpcPlaybackFragment)
                                    setStopCondition(FalseSupplier2)

                                    // Only with cloud storage selected and a nonzero stored time
                                    // does the player get that time as its handle and start at
                                    // once; otherwise this block starts nothing.
                                    if (getActViewModel().isCloudStorageSelected().value == true) {
                                        if (getActViewModel().getCloudStorageTime().value != null &&
                                            getActViewModel().getCloudStorageTime().value != 0L
                                        ) {
                                            playbackHandle =
                                                getActViewModel().getCloudStorageTime().value!!
                                            android.util.Log.d(
                                                tag,
                                                "______cloudStorage createPlayer: $playbackHandle"
                                            )
                                            playIfReady()
                                        }
                                    }
                                }
                            // Publishing the same instance to both view models lets their play,
                            // pause and recording actions reach this player.
                            getPlaybackViewModel().playSession = playbackPlayer
                            getActViewModel().playerHolder.player = playbackPlayer
                        }

                        // The new surface registers the player as its SurfaceHolder callback, so
                        // the player learns when the drawing surface is created or destroyed. Zoom
                        // and touch go to the ui2 listeners.
                        surfaceView ?: RSSurfaceView(
                            requireContext(), null
                        ).apply {
                            surfaceView = this
                            holder.addCallback(playbackPlayer)
                            zoomListener = PlaybackSurfaceListener(this@IpcPlaybackFragment)
                            setOnTouchListener(SurfaceTouchListener(this, this@IpcPlaybackFragment))
                        }

                        // Index 0 places the surface first among videoContainer's children, so it
                        // is drawn behind the controls laid over it.
                        surfaceView?.run {
                            val playerSize = getPlayerSize()
                            val layoutParams = FrameLayout.LayoutParams(playerSize[0], playerSize[1])
                            (binding as FragmentPlaybackBinding).videoContainer.addView(
                                this, 0, layoutParams
                            )
                        }
                    }

                    // After a player is created, the recording icon state is copied from its
                    // stateHolder.
                    initRecordState()
                } else {
                    // The reuse path. In cloud mode it stops, takes the stored cloud time as the
                    // handle (!! throws if it is unset), replays and seeks to the begin time.
                    // Otherwise it swaps in the new time range and sources and replays.
                    val currentDate =
                        "${getActViewModel().year}-${getActViewModel().month}-${getActViewModel().day}"
                    val text = getActViewModel().playerState().value!!.elapsedText.value
                    val beginTime = "$currentDate $text"
                    if (getActViewModel().isCloudStorageSelected().value == true) {
                        playbackPlayer?.let {
                            if (it.playing) it.stop()
                            it.playbackHandle = getActViewModel().getCloudStorageTime().value!!
                            it.playIfReady()
                            it.playbackHandle.takeIf { handle -> handle != 0L }?.let { handle ->
                                it.stateHolder.openSound =
                                    PlayFunctionManager.openSound(handle)
                                Log.d(
                                    tag,
                                    "=================cloudStorage startPlay openSound: ${it.stateHolder.openSound}"
                                )
                            }
                            android.util.Log.d(tag, "______getCloudStorageSucc: $beginTime")
                            getPlaybackViewModel().seekToDate(beginTime)
                        }
                    } else playbackPlayer?.let {
                        it.setBeginTime(beginTime)
                        it.setEndTime("$currentDate 23:59:59")
                        it.sources = getActViewModel().playerState().value!!.queue.value!!
                        Log.d(
                            tag,
                            "______selectedDate or filterRecord: ${it.sources} playState: ${it.playing}"
                        )
                        it.playIfReady()
                        it.playHandle.takeIf { it != 0L }?.let { handle ->
                            it.stateHolder.openSound =
                                PlayFunctionManager.openSound(handle)
                            Log.d(tag, "=================startPlay openSound: ${it.stateHolder.openSound}")
                        }
                    }
                }
            }
        }
        // A new queue stops a playing player and hides the controls. The new files are applied on
        // the next buffering signal or cloud deselection.
        getActViewModel().playerState().value!!.queue.observe(viewLifecycleOwner) { files ->
            playbackPlayer?.let {
                Log.d(tag, "______filterRecord: $files  playState: ${it.playing}")
                if (it.playing) {
                    getActViewModel().playerState().value!!.visible.value = false
                    it.stop()
                }
            }
        }

        // Going offline shows the offline string as the subtitle, hides the controls and stops a
        // playing player; coming back online does nothing here.
        getActViewModel().deviceOnline().observe(viewLifecycleOwner) { online ->
            if (!online) {
                getActViewModel().playerState().value!!.subtitle.value =
                    ResourceUtils.getString(R.string.device_offline, null)
                getActViewModel().playerState().value!!.visible.value = false
                playbackPlayer?.let {
                    if (it.playing) it.stop()
                }
            }
        }
        // dateText shows "start / end" unless stateFlag is true (!! throws while it is null). The
        // seek bar is set to a 0 to 1000 horizontal range only when the start time changes. The
        // listener gets the start in milliseconds and the end text.
        getActViewModel().playerState().value!!.event.observe(viewLifecycleOwner) { time ->
            if (!getPlaybackViewModel().stateFlag.value!!) {
                getPlaybackViewModel().dateText.value = "${time.startTime} / ${time.endTime}"
            }
            if (lastStartTime != time.startTime) {
                val startTime = time.startTime
                val endTime = time.endTime
                seekBar.setFactor(0.5f)
                seekBar.setMax(1000)
                seekBar.setDirection(GestureSeekBar.Direction.HORIZONTAL)
                val start = TimeUtils.string2Millis(startTime, "HH:mm:ss")
                playDuration = TimeUtils.string2Millis(endTime, "HH:mm:ss") - start
                seekBar.setOnSeekBarChangeListener(PlaybackSeekListener(this, start, endTime))
                lastStartTime = time.startTime
            }
        }
        // A new title date seeks the view model to that date. It then clears any subtitle and
        // resets volume to 0.
        getActViewModel().playerState().value!!.title.observe(viewLifecycleOwner) { date ->
            getPlaybackViewModel().seekToDate(date)
            if (!getActViewModel().playerState().value!!.subtitle.value.isNullOrEmpty()) {
                getActViewModel().playerState().value!!.subtitle.value = ""
            }
            getActViewModel().playerState().value!!.volume.value = 0
        }
        // Any true operationFlag, such as from a control interaction, restarts the hide countdown.
        getPlaybackViewModel().operationFlag.observe(viewLifecycleOwner) { flag ->
            if (flag) {
                scheduleHideControls()
            }
        }
        getActViewModel().playerState().value!!.visible.observe(viewLifecycleOwner) { enabled ->
            getPlaybackViewModel().updatePlaybackIcons(enabled)
        }
        // seeking is read as paused, so the play or pause icon receives its inverse.
        getActViewModel().playerState().value!!.seeking.observe(viewLifecycleOwner) { paused ->
            getPlaybackViewModel().updatePlayPauseIcon(!paused)
        }
        getPlaybackViewModel().normalSpeedState.observe(viewLifecycleOwner) { config ->
            getPlaybackViewModel().updatePlaybackConfig(config ?: false)
        }
        // A null recordingState leaves the landscape record icon unchanged.
        getPlaybackViewModel().recordingState.observe(viewLifecycleOwner) { recording ->
            if (recording != null) {
                getPlaybackViewModel().updateRecordLandIcon(recording)
            }
        }
        // A connection change re-applies the record icon from recordingState. The !! throws if
        // that state is still null.
        getActViewModel().playerState().value!!.connected.observe(viewLifecycleOwner) {
            getPlaybackViewModel().updateRecordLandIcon(getPlaybackViewModel().recordingState.value!!)
        }
        getPlaybackViewModel().fullScreenEvent.observe(
            viewLifecycleOwner, EventObserver<Boolean> { isFullScreen ->
                activity?.let {
                    // Full screen locks landscape and leaving it locks portrait. The status bar
                    // follows the same flag.
                    it.requestedOrientation = if (isFullScreen) {
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    } else {
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    }
                    setStatusBarVisible(isFullScreen)
                }
                // Leaving full screen clears the portrait bar's Full request (as the doorbell's does).
                if (!isFullScreen) getActViewModel().playerState().value!!.enabled.value = false
            }
        )
        // The portrait bar's Full sets enabled; it turns full screen and back as the landscape bar's Full does.
        getActViewModel().playerState().value!!.enabled.observe(viewLifecycleOwner) { full ->
            if (full == true) getPlaybackViewModel().updateFullScreenState()
        }
        // The portrait bar's Rec starts or stops recording as the landscape bar's Rec does.
        getPlaybackViewModel().recordClickEvent.observe(viewLifecycleOwner, EventObserver<Unit> { getPlaybackViewModel().recordPlayback() })
        // The video line's row: its Snapshot takes a picture as the bar's Snap does (as on the doorbell's page).
        getActViewModel().playerState().value!!.snapshotRequest.observe(viewLifecycleOwner) { if (it) getPlaybackViewModel().captureSnapshot() }
        // Each position is handled on Schedulers.computation(), with a separate handler for
        // errors.
        getActViewModel().playerState().value!!.position.observe(viewLifecycleOwner) { position ->
            Observable.just(position).subscribeOn(Schedulers.computation())
                .subscribe(PlaybackProgressUpdater(this)::invoke, PlaybackRefreshErrorLogger(this)::invoke)
        }
        // Only the transition to playing is forwarded to the view model; stopping is not reported
        // here.
        getActViewModel().playerState().value!!.playing.observe(viewLifecycleOwner) { isPlaying ->
            if (isPlaying) {
                getPlaybackViewModel().onPlayStarted()
            }
        }
        // Any non-empty subtitle clears seekState, the same condition initViews uses when it sets
        // it.
        getActViewModel().playerState().value!!.subtitle.observe(viewLifecycleOwner) { text ->
            android.util.Log.d(tag, "______addObserver: $text")
            if (!TextUtils.isEmpty(text)) {
                getPlaybackViewModel().seekState.value = false
            }
        }
        // File name events on the PlaybackEvent bus, carried as String, are handed to
        // PlaybackFileNameUpdater.
        EventBus.get(
            "PlaybackEvent",
            "captureEvent",
            String::class.java
        ).observe(viewLifecycleOwner) {
            onChanged = PlaybackFileNameUpdater(this@IpcPlaybackFragment)
        }
        // Boolean values posted under DownloadFilePage go to DownloadTipUpdater.
        EventBus.get(
            java.lang.Boolean.TYPE,
            "DownloadFilePage"
        ).observe(viewLifecycleOwner) {
            onChanged = DownloadTipUpdater(this@IpcPlaybackFragment)
        }
        // Record events are observed with observeSticky, whereas the capture and download
        // subscriptions above use plain observe.
        EventBus.get(
            "PlaybackEvent",
            "recordEvent",
            RecordEventData::class.java
        ).observeSticky(viewLifecycleOwner) {
            onChanged = RecordStateHandler(this@IpcPlaybackFragment)
        }
        // repeating picks between the on and off landscape download drawables.
        getActViewModel().playerState().value!!.repeating.observe(viewLifecycleOwner) { selected ->
            getPlaybackViewModel().downloadIcon.value = if (selected) {
                R.drawable.ic_skin_ctrl_download_land_on
            } else {
                R.drawable.ic_skin_ctrl_download_land
            }
        }
        // The next two observers copy one way, from the fragment's view model into the activity's
        // player state. The playback view model is therefore the source for controls visibility
        // and stateFlag.
        getPlaybackViewModel().loadingState.observe(viewLifecycleOwner) { visible ->
            getActViewModel().playerState().value!!.controlsVisible.value = visible
        }
        getPlaybackViewModel().stateFlag.observe(viewLifecycleOwner) { flag ->
            getActViewModel().playerState().value!!.stateFlag.value = flag
        }
    }

    /**
     * Narrows the base class's viewModel to IpcPlaybackViewModel; the companion exposes the same
     * call to static callers.
     */
    fun getPlaybackViewModel(): IpcPlaybackViewModel {
        return viewModel as IpcPlaybackViewModel
    }

    /**
     * Passes showDismissDialog three lambdas: a full-screen check, a reset of repeating to false,
     * and a call that finishes the activity.
     */
    override fun finishPlayback() {
        showDismissDialog(
            { getActViewModel().playerState().value!!.fullscreen.value == true },
            { getActViewModel().playerState().value!!.repeating.value = false },
            { activity?.finish() }
        )
    }

    /**
     * All touches on the video container go to PlaybackTouchListener, which gets this fragment and
     * 0.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setupListeners() {
        (binding as FragmentPlaybackBinding).videoContainer.setOnTouchListener(PlaybackTouchListener(this, 0))
    }

    /**
     * Same instance as actViewModel; reading it first creates the activity-scoped view model.
     */
    fun getActViewModel(): IpcActivityViewModel {
        return actViewModelLazy.value
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_playback
    }

    /**
     * Scoped to this fragment, unlike the activity view model, so it is cleared when the fragment
     * is destroyed for good.
     */
    override fun createViewModel(): IpcPlaybackViewModel {
        return ViewModelProvider(this).get(IpcPlaybackViewModel::class.java)
    }

    companion object {
        const val DEFAULT_VALUE6 = 0

        /**
         * JvmStatic lets Java code call IpcPlaybackFragment.getPlaybackViewModel(fragment)
         * directly on the class.
         */
        @JvmStatic
        fun getPlaybackViewModel(fragment: IpcPlaybackFragment): IpcPlaybackViewModel = fragment.getPlaybackViewModel()
    }
}
