/*
 * Backs the playback screen's controls: it keeps the LiveData that the tool bars observe, reacts
 * to the player callbacks, and sends commands to the playing record through PlayFunctionManager
 * and SdkManager.sdk. Seek requests go through dateEmitter into a debounced stream built in init.
 * That stream either seeks inside the running session or starts a new play from the chosen time. A
 * one-second ticker polls the playing time. onFrameReady and resume start it, while pause, seek,
 * stop and onCleared dispose it. playbackSpeed is shared by speed switching, pause/resume, seeking
 * and icon updates. actViewModel must be assigned before any seek, callback or isPlaying call,
 * since all of them read its playerState.
 */
package com.module.basicfunction

import android.annotation.SuppressLint
import android.os.SystemClock
import android.widget.Chronometer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import sellevia.EventBus
import app.video.BitUtils
import app.common.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.devicesettings.ui.MoreCtrlItem
import com.blankj.utilcode.util.TimeUtils
import app.record.RecordEventData
import app.playback.PlayFunctionManager
import app.event.ValueHolder
import app.device.state2.DeviceState
import app.device.state2.PlaybackMode
import app.playback4.CloudPlaybackPlayer
import app.playback4.StreamInfoReporter
import player.PlayerCallback
import app.stream.ChronometerTimer
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import io.reactivex.rxjava3.internal.operators.observable.ObservableTakeWhile
import io.reactivex.rxjava3.internal.functions.Functions
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils

open class BasePlaybackViewModel : ViewModel(), PlayerCallback {

    var playbackConfig: DeviceState? = null
    /**
     * Channel number passed to AppUtils.buildCapturePath when a snapshot is saved.
     */
    var channelIndex: Int = 0
    /**
     * Read on each tick by the ticker's takeWhile, so setting it true completes a running ticker
     * at its next tick; onCleared sets it.
     */
    var intervalStopped: Boolean = false
    /**
     * The session that most commands act on; while it is null, capture, speed, sound, pause and
     * seek leave the player untouched.
     */
    var playSession: CloudPlaybackPlayer? = null
    /**
     * The ticker created by startPlayingTimeInterval; it is replaced on each start, and
     * clearPlayingTimeInterval disposes it and sets it to null.
     */
    var playingTimeSubscription: LambdaObserver<Long>? = null
    /**
     * Groups of speed names such as "fast4", searched by isSpeedSupported; null leaves every fast
     * speed unsupported.
     */
    var supportedSpeeds: List<List<String>>? = null
    var pageIndex: Int = 0
    /**
     * Assigned when the debounced seek stream in init is subscribed; seekToDate pushes targets
     * through it.
     */
    var dateEmitter: ObservableEmitter<String>? = null
    /**
     * Must be set before the first seek emission, player callback or isPlaying call, or access
     * throws.
     */
    lateinit var actViewModel: BaseActViewModel

    val logTag: String = "BasePlaybackViewModel"
    /**
     * Carries true when the screen is portrait and false when landscape, set by
     * updateFullScreenState.
     */
    val fullScreenEvent: MutableLiveData<ValueHolder<Boolean>> by lazy { MutableLiveData() }
    val playingState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * The icons start as their invalid variants until updatePlaybackIcons or the per-icon updaters
     * replace them.
     */
    val playPauseIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_playback_play_invalid) }
    val frameIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_playback_fr_invalid) }
    val fastForwardIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_playback_ffx1_invalid) }
    val timelineIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_timeline) }
    val soundIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_sound_on_invalid) }
    val captureIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_capture_land_invalid) }
    val recordLandIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_skin_ctrl_record_land_invalid) }
    val downloadIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_skin_ctrl_download_land) }
    val fullScreenIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_full_screen) }
    val soundSelected: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * True after a successful switch to normal speed or resume; onPlayStarted posts true and
     * onStopped posts false.
     */
    val normalSpeedState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val recordingState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val playbackNote: MutableLiveData<String> by lazy { MutableLiveData("") }
    val dataState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val pendingFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * Starts true, so a loading state shows until observers see another value.
     */
    val loadingState: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    /**
     * Set true when a debounced seek is handled; onPlayingChanged then mirrors the player's
     * loading flag into it.
     */
    val seekState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val userNoteText: MutableLiveData<String> by lazy { MutableLiveData("") }
    val playbackStatusFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * True while a fast speed is chosen; the sound icon is shown as its invalid variant during
     * that time.
     */
    val speedActiveState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /**
     * The current play time from the SDK, with '-' replaced by '/', posted on each ticker tick.
     */
    val timeText: MutableLiveData<String> by lazy { MutableLiveData() }
    val dateText: MutableLiveData<String> by lazy { MutableLiveData() }
    val stateFlag: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val errorMessage: MutableLiveData<Any> by lazy { MutableLiveData() }
    val moreIcon: MutableLiveData<Int> by lazy { MutableLiveData(R.drawable.ic_skin_ctrl_more_land_invalid) }
    val captureEnabled: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val sourceLiveData: MutableLiveData<Any> by lazy { MutableLiveData() }
    /**
     * Same instance as sourceLiveData, so a value set through either name reaches the observers of
     * both.
     */
    val playbackLiveData: MutableLiveData<Any> = sourceLiveData
    val operationRunning: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Same instance as operationRunning, which markOperating sets to true.
     */
    val operationFlag: MutableLiveData<Boolean> = operationRunning
    var startTime: String = ""
    var dateFilter: String = ""
    var dateToken: String = ""
    var captureDirectory: String = ""
    @JvmField
    var pendingText: String = ""
    /**
     * Passed to the record utility as recordParams by recordPlayback.
     */
    @JvmField
    var userTag: String = ""
    /**
     * Bound to a Chronometer by startChronometer through chronometerHelper.
     */
    val playTime: MutableLiveData<Long> by lazy { MutableLiveData(0L) }

    // The tool bars' names for the members above (landscape tool bar: Lazy wrappers and getters;
    // portrait function bar: properties).
    val stopIcon: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData(R.drawable.ic_stop_play) }
    /**
     * Each lazy block returns an existing member, so the wrapper yields the same LiveData
     * instance, not a copy.
     */
    val snapshotIcon: Lazy<MutableLiveData<Int>> = lazy { captureIcon }
    val speedIcon: Lazy<MutableLiveData<Int>> = lazy { fastForwardIcon }
    val timeLineIcon: Lazy<MutableLiveData<Int>> = lazy { timelineIcon }
    val timeLineText: Lazy<MutableLiveData<String>> = lazy { timeText }
    /** Landscape tool bar: true shows the expanded layout, false the compact one. */
    val expandedState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /** Landscape tool bar: the whole bar is shown only while this holds true. */
    val toolVisibleState: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    /**
     * Exposed through rewindSelected() and rewindDisabled(); this class does not set either value.
     */
    val rewindSelectedState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val rewindDisabledState: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /** Portrait function bar: hides its inner layout. */
    val controlsHidden: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    /** Portrait function bar: shows the record, full screen and time views instead of talk. */
    val recordControlsVisible: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    val functionBarVisible: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }
    /** Posted by the portrait record button; the playback fragment starts or stops recording. */
    val recordClickEvent: MutableLiveData<ValueHolder<Unit>> by lazy { MutableLiveData() }
    /**
     * Each getter reads through to the member on its right: soundIconRes observes playPauseIcon,
     * snapshotIconRes observes frameIcon, playIconRes observes fastForwardIcon and talkBlocked
     * observes speedActiveState.
     */
    val talkIconRes get() = soundIcon
    val recordIconRes get() = recordLandIcon
    val soundIconRes get() = playPauseIcon
    val snapshotIconRes get() = frameIcon
    val fullscreenIconRes get() = fullScreenIcon
    val playIconRes get() = fastForwardIcon
    val talkSelected get() = soundSelected
    val recordSelected get() = recordingState
    val talkBlocked get() = speedActiveState
    val player get() = playSession
    val recordParams get() = userTag
    val tag get() = logTag
    /**
     * Function forms of the same members, called by bindings that expect methods; canRecord and
     * prepareRecording reuse the play gate and the operating flag.
     */
    fun rewindIcon() = frameIcon
    fun playPauseIcon() = playPauseIcon
    fun expanded() = expandedState
    fun playPauseSelected() = normalSpeedState
    fun recordIcon() = recordLandIcon
    fun rewindSelected() = rewindSelectedState
    fun recordSelected() = recordingState
    fun fullScreenIcon() = fullScreenIcon
    fun toolVisible() = toolVisibleState
    fun rewindDisabled() = rewindDisabledState
    fun parentViewModel() = actViewModel
    fun canRecord() = canOperate()
    fun prepareRecording() = markOperating()

    /** Starts or stops recording the playing record, as the playback bars' Rec does. */
    fun recordPlayback() {
        // Hands the current playSession (which may be null) and userTag to the record utility,
        // together with four app.playback2 helpers that are each built around this view model.
        app.video.RecordUtil.handlePlaybackRecord(player, recordParams, app.playback2.PlaybackFilesProvider(this), app.playback2.PlaybackToggleListener(this), app.playback2.PlaybackPathListener(this), app.playback2.PlaybackResetAction(this))
    }
    // The Java playback bindings' getter names.
    val messageTipFlag get() = stateFlag
    /**
     * fileState and isLoading are the same objects as dataState and loadingState. isDoorbellCall
     * reads actViewModel, so it also needs that field set.
     */
    val fileState get() = dataState
    val isLoading get() = loadingState
    val isDoorbellCall get() = actViewModel.doorbellCall
    /** True for a device that plays back through its base station (title bar hides its own controls). */
    val isSlaveDevice by lazy { MutableLiveData(false) }
    /**
     * Holds "normal", "pause", or "2", "4", "8" or "16 times faster", as set in this class; the
     * same string is the mode that sendPlaybackState sends to the player.
     */
    var playbackSpeed: String = "normal"
    val listeners: MutableList<Any> = ArrayList()
    val sessionMap: HashMap<String, MoreCtrlItem> = HashMap()

    init {
        // Seek targets pushed into dateEmitter are handled here
        val source = ObservableCreate<String> { emitter -> dateEmitter = emitter }
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // Only the last target of a burst is handled. For example, targets at 10:00:01, 10:00:02
        // and 10:00:03, each under 500 ms apart, produce one seek to 10:00:03, handled 500 ms
        // after the last. The handler runs on the computation scheduler, which is why it uses
        // postValue.
        val seekRequests: Observable<String> = source.debounce(500L, unit, scheduler)
        seekRequests.subscribe { time ->
            Log.d(logTag, "seekByTime: $time ")
            seekState.postValue(true)
            // A seek always returns to normal speed: the speed string, the fast flag, the 1x icon
            // and the seeking/pause flag are all reset.
            playbackSpeed = "normal"
            actViewModel.playerState.value!!.seeking.postValue(false)
            speedActiveState.postValue(false)
            fastForwardIcon.postValue(R.drawable.ic_playback_ffx1)
            val player = playSession
            if (player != null) {
                Log.d(logTag, "--------seek: " + player.playing + " ")
                // In a running session, normal mode is sent first so the seek is not made at a
                // fast speed. seekByTime returning 0 means success; visible is then hidden until
                // onFrameReady posts true again.
                if (player.playing) {
                    if (player.playHandle == 0L) {
                        Log.e(logTag, "seekByTime failed! session is 0L")
                    } else {
                        sendPlaybackState(playbackSpeed)
                        val targetPlayTime = player.playHandle
                        if (targetPlayTime == 0L) {
                            throw IllegalArgumentException("checkSession msg: seekByTime session is 0L, please check")
                        }
                        // checkNotNull throws IllegalStateException when CoreManager.instance is
                        // null, before the SDK is used.
                        checkNotNull(CoreManager.instance)
                        if (SdkManager.sdk.seekByTime(targetPlayTime, time) == 0) {
                            actViewModel.playerState.value!!.visible.postValue(false)
                            // This is false here because playbackSpeed was just set to "normal".
                            player.stateHolder.fastPlayback = playbackSpeed != "normal"
                        }
                    }
                } else {
                    // Without a running session, a new play starts at the target time and ends at
                    // the close of the day selected in actViewModel. For example, year Y, month M
                    // and day D give "Y-M-D 23:59:59", with the parts inserted as stored, without
                    // padding.
                    val todayDateStr = "${actViewModel.year}-${actViewModel.month}-${actViewModel.day}"
                    player.beginTime = time
                    player.endTime = "$todayDateStr 23:59:59"
                    player.sources = actViewModel
                        .playerState
                        .value!!
                        .queue
                        .value!!
                    Log.d(logTag, "______seek startPlay!")
                    player.playIfReady()
                    // The picture mode is applied only when playIfReady produced a handle.
                    // pictureMode is recorded only if the proportion call succeeds: "picture
                    // proportion" when pictureProportionEnabled is true, otherwise "full window".
                    if (player.playHandle != 0L) {
                        val stateInfo = player.stateHolder
                        if (actViewModel.pictureProportionEnabled.value == true) {
                            if (PlayFunctionManager.setVideoProportion(player.playHandle, "picture proportion")) {
                                stateInfo.pictureMode = "picture proportion"
                            }
                        } else if (PlayFunctionManager.setVideoProportion(player.playHandle, "full window")) {
                            stateInfo.pictureMode = "full window"
                        }
                    }
                }
            }
        }
    }

    /**
     * Disposed in onStopped.
     */
    val playerHelper: StreamInfoReporter by lazy { StreamInfoReporter() }
    /**
     * Pauses and resumes the recording chronometer from togglePlayPause while a record is running.
     */
    val chronometerHelper: ChronometerTimer by lazy { ChronometerTimer() }

    /**
     * Means a frame has been shown, not only that the session exists. playerState.visible becomes
     * true in onFrameReady and false on stop, on a successful seek and at play end. It throws if
     * playerState holds null.
     */
    fun isPlaying(): Boolean {
        val visibleLiveData = actViewModel.playerState.value!!.visible
        return visibleLiveData.value == true
    }

    /**
     * Gate checked by every user action; actions are ignored until frames are visible.
     */
    fun canOperate(): Boolean {
        return this.isPlaying()
    }

    fun markOperating() {
        // Uses setValue, so it must run on the main thread; nothing in this class sets the flag
        // back to false.
        this.operationRunning.value = true
    }

    fun updateRecordLandIcon(enabled: Boolean) {
        if (!this.isPlaying()) {
            return
        }
        // A true connected flag forces the invalid record icon whatever enabled is; otherwise
        // enabled picks the on icon over the plain one.
        val playerState = actViewModel.playerState.value!!
        val connectedLiveData = playerState.connected
        if (connectedLiveData.value == true) {
            this.recordLandIcon.value = R.drawable.ic_skin_ctrl_record_land_invalid
            return
        }
        if (enabled) {
            this.recordLandIcon.value = R.drawable.ic_skin_ctrl_record_land_on
            return
        }
        this.recordLandIcon.value = R.drawable.ic_skin_ctrl_record_land
    }

    fun updateSoundLandIcon(soundEnabled: Boolean) {
        if (!this.isPlaying()) {
            return
        }
        // While a fast speed is active, both sound icons use their invalid variants; otherwise
        // soundEnabled true shows ic_sound and false shows ic_sound_on.
        val speedActive = this.speedActiveState.value
        if (speedActive == true) {
            this.soundIcon.value = if (soundEnabled) R.drawable.ic_sound_invalid else R.drawable.ic_sound_on_invalid
            return
        }
        if (soundEnabled) {
            this.soundIcon.value = R.drawable.ic_sound
            return
        }
        this.soundIcon.value = R.drawable.ic_sound_on
    }

    fun clearPlayingTimeInterval() {
        // Disposes only a ticker that is still live, but clears the field in every case, so
        // calling it with no ticker just leaves the field null.
        val subscription = this.playingTimeSubscription
        if (subscription != null && !subscription.isDisposed()) {
            Log.d(this.logTag, "playbackViewModel clearPlayingTimeInterval!")
            DisposableHelper.dispose(subscription)
        }
        this.playingTimeSubscription = null
    }

    @SuppressLint("CheckResult")
    fun startPlayingTimeInterval() {
        // Clearing first keeps at most one ticker from this method running at a time.
        this.clearPlayingTimeInterval()
        // The first tick comes 1000 ms after the start and then every 1000 ms, on the computation
        // scheduler.
        val interval = Observable.interval(1000L, 1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
        val ticks = ObservableTakeWhile<Long>(interval) { !intervalStopped }.subscribeOn(Schedulers.single())
        val subscription = LambdaObserver<Long>(
            {
                val player = playSession
                if (player != null) {
                    if (player.playing) {
                        val handle = player.playHandle
                        // A throw inside onNext is caught by LambdaObserver, which disposes the
                        // ticker and routes the throw to the error consumer, so a zero handle ends
                        // polling with a logged error.
                        if (handle == 0L) {
                            throw IllegalArgumentException("checkSession msg: getCurrentTime session is 0L, please check")
                        }
                        checkNotNull(CoreManager.instance)
                        val currentTime = SdkManager.sdk.getCurrentTime(handle)
                        val today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                        // replaceBefore swaps everything before the first space for today's date:
                        // "A-B-C 10:20:30" becomes "today 10:20:30" before it is parsed to millis.
                        // If the string has no space, it is returned unchanged.
                        val fullTime = currentTime.replaceBefore(" ", today)
                        actViewModel.playerState.value!!.currentTime
                            .postValue(TimeUtils.string2Millis(fullTime, "yyyy-MM-dd HH:mm:ss"))
                        timeText.postValue(currentTime.replace("-", "/"))
                    } else {
                        // When the session is not playing, the tick is only logged and the ticker
                        // keeps running.
                        Log.e(logTag, "getPlayingTimeInterval playState is false!")
                    }
                }
            },
            { error ->
                Log.e(logTag, "getPlayingTimeInterval error: " + error.message)
            },
            Functions.EMPTY_ACTION,
            Functions.emptyConsumer()
        )
        // Subscribing starts the ticks; the observer is stored afterwards so
        // clearPlayingTimeInterval can dispose it.
        ticks.subscribe(subscription)
        playingTimeSubscription = subscription
    }

    fun isSpeedSupported(speed: String): Boolean {
        Log.d(
            this.logTag,
            "isSupportSpeed: " + this.supportedSpeeds
        )
        val speedSets = this.supportedSpeeds
        // Matches exact names in any group. For [["fast2","fast4"],["fast16"]], "fast16" returns
        // true and "fast8" returns false; a null or empty list returns false.
        if (speedSets != null) {
            for (speedSet in speedSets) {
                if (speedSet.contains(speed)) {
                    return true
                }
            }
        }
        return false
    }

    fun startChronometer(chronometer: Chronometer) {
        this.chronometerHelper.bindChronometer(
            chronometer,
            this.playTime
        )
    }

    @SuppressLint("CheckResult")
    fun rewindTenSeconds() {
        if (!this.canOperate()) {
            return
        }
        this.markOperating()
        // just emits one item synchronously on the calling thread, so the block runs before this
        // method returns; a zero handle ends up in the error consumer.
        Observable.just(123).subscribe(
            LambdaObserver<Int>(
                {
                    val player = playSession
                    if (player != null) {
                        val handle = player.playHandle
                        if (handle == 0L) {
                            throw IllegalArgumentException("checkSession msg: getCurrentTime session is 0L, please check")
                        }
                        checkNotNull(CoreManager.instance)
                        // Reads the player's current time and goes back 10000 ms, so "… 10:20:30"
                        // becomes "… 10:20:20". The target goes through seekToDate, so it is
                        // handled by the debounced seek 500 ms later.
                        val backTime = TimeUtils.millis2String(
                            TimeUtils.string2Millis(SdkManager.sdk.getCurrentTime(handle), "yyyy-MM-dd HH:mm:ss") - 10000,
                            "yyyy-MM-dd HH:mm:ss"
                        )
                        seekToDate(backTime)
                    }
                },
                { error ->
                    Log.e(logTag, "getPlayingTimeInterval error: " + error.message)
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            )
        )
    }

    override fun onPlayStarted() {
        // Ignored until frames are visible; it then posts that normal speed is active.
        if (!this.canOperate()) {
            return
        }
        this.normalSpeedState.postValue(true)
    }

    fun captureSnapshot() {
        if (!this.canOperate()) {
            return
        }
        this.markOperating()
        val player = this.playSession
        if (player != null) {
            if (player.playHandle == 0L) {
                return
            }
            // The file path comes from the session's uid and deviceId, captureDirectory and
            // channelIndex, with false as the final argument.
            val capturePath = AppUtils.buildCapturePath(
                player.uid,
                player.deviceId,
                this.captureDirectory,
                this.channelIndex,
                false
            )
            if (PlayFunctionManager.captureFrame(player.playHandle, capturePath)) {
                // On success the path is set on the capture event with setValue, so this must run
                // on the main thread; a toast reports either outcome.
                EventBus.get("PlaybackEvent", "captureEvent", String::class.java).setValue(capturePath)
                ToastUtils.showShort(R.string.ipc_snapshot_success)
            } else {
                ToastUtils.showShort(R.string.ipc_snapshot_failed)
            }
        }
    }

    fun switchPlaybackSpeed() {
        if (!this.canOperate()) {
            return
        }
        this.markOperating()
        // Each press moves to the next faster speed that is supported, and past the fastest it
        // returns to normal. With only fast4 and fast16 supported: normal → 4x → 16x → normal.
        // From "normal" or "pause" with nothing supported, the speed is left unchanged. An unknown
        // value resets to normal.
        when (this.playbackSpeed) {
            "16 times faster" -> {
                this.playbackSpeed = "normal"
                this.fastForwardIcon.value = R.drawable.ic_playback_ffx1
            }

            "4 times faster" -> {
                if (this.isSpeedSupported("fast8")) {
                    this.playbackSpeed = "8 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx8
                } else if (this.isSpeedSupported("fast16")) {
                    this.playbackSpeed = "16 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx16
                } else {
                    this.playbackSpeed = "normal"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx1
                }
            }

            "normal", "pause" -> {
                if (this.isSpeedSupported("fast2")) {
                    this.playbackSpeed = "2 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx2
                } else if (this.isSpeedSupported("fast4")) {
                    this.playbackSpeed = "4 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx4
                } else if (this.isSpeedSupported("fast8")) {
                    this.playbackSpeed = "8 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx8
                } else if (this.isSpeedSupported("fast16")) {
                    this.playbackSpeed = "16 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx16
                }
            }

            "2 times faster" -> {
                if (this.isSpeedSupported("fast4")) {
                    this.playbackSpeed = "4 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx4
                } else if (this.isSpeedSupported("fast8")) {
                    this.playbackSpeed = "8 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx8
                } else if (this.isSpeedSupported("fast16")) {
                    this.playbackSpeed = "16 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx16
                } else {
                    this.playbackSpeed = "normal"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx1
                }
            }

            "8 times faster" -> {
                if (this.isSpeedSupported("fast16")) {
                    this.playbackSpeed = "16 times faster"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx16
                } else {
                    this.playbackSpeed = "normal"
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx1
                }
            }

            else -> {
                this.playbackSpeed = "normal"
                this.fastForwardIcon.value = R.drawable.ic_playback_ffx1
            }
        }
        // normalSpeedState and fastPlayback change only when the player accepted the mode.
        // speedActiveState follows the chosen speed even if sending failed, and the sound icon is
        // shown as invalid while a fast speed is chosen.
        val sent = this.sendPlaybackState(this.playbackSpeed)
        this.normalSpeedState.value = sent && this.playbackSpeed == "normal"
        val stateInfo = this.playSession?.stateHolder
        if (stateInfo != null) {
            stateInfo.fastPlayback = sent && this.playbackSpeed != "normal"
        }
        this.speedActiveState.value = this.playbackSpeed != "normal"
        val speedActive = this.speedActiveState.value
        if (speedActive == true) {
            this.soundIcon.value = if (this.soundSelected.value == true) R.drawable.ic_sound_invalid else R.drawable.ic_sound_on_invalid
        } else {
            this.soundIcon.value = if (this.soundSelected.value == true) R.drawable.ic_sound else R.drawable.ic_sound_on
        }
    }

    open fun updateFullScreenState() {
        if (!this.canOperate()) {
            return
        }
        if (ScreenUtils.isPortrait()) {
            // A new ValueHolder is set on each call: true when the screen is portrait, false when
            // landscape.
            this.fullScreenEvent.value = ValueHolder(true)
        } else {
            this.fullScreenEvent.value = ValueHolder(false)
        }
    }

    override fun onPlayingChanged(isLoading: Boolean) {
        Log.d(
            this.logTag,
            "onLoading: $isLoading"
        )
        // seekState mirrors the loading flag, which ends the seek-in-progress state set by the
        // seek handler.
        this.seekState.postValue(isLoading)
        val player = this.playSession
        if (player != null && player.playing) {
            // The subtitle is cleared only while the session is playing.
            actViewModel.playerState.value!!.subtitle.postValue("")
        }
    }

    fun togglePlayPause(isPlaying: Boolean) {
        if (!this.canOperate()) {
            return
        }
        this.markOperating()
        val player = this.playSession
        if (player != null) {
            if (player.playHandle == 0L) {
                return
            }
            val stateInfo = player.stateHolder
            val playModStr: String
            // "normal" is chosen only when isPlaying is false and fastPlayback is true. After a
            // successful call fastPlayback flips, so it also marks a pause. Trace from normal
            // speed with fastPlayback false: toggle(false) sends "pause", and fastPlayback becomes
            // true. A second toggle(false) sends "normal" and sets it back to false. From a fast
            // speed, toggle(false) goes straight to normal.
            if (isPlaying || !stateInfo.fastPlayback) {
                playModStr = "pause"
            } else {
                playModStr = "normal"
            }
            val playbackMode = PlaybackMode(playModStr)
            val playModeJson = Gson().toJson(playbackMode)
            if (PlayFunctionManager.setPlayMode(player.playHandle, playModeJson)) {
                this.playbackSpeed = playModStr
                this.normalSpeedState.value = stateInfo.fastPlayback
                stateInfo.fastPlayback = !stateInfo.fastPlayback
                val playerState = actViewModel.playerState.value!!
                val pauseLiveData = playerState.seeking
                // playerState.seeking doubles as the pause flag here; the seek handler resets it
                // to false.
                pauseLiveData.value = playModStr == "pause"
                if (playModStr == "pause") {
                    val current = this.playSession
                    // The ticker is cleared only if the session still reports playing. A running
                    // recording stores its pause time and stops its chronometer so that resume can
                    // continue from it.
                    if (current != null && current.playing) {
                        this.clearPlayingTimeInterval()
                    }
                    if (stateInfo.isRecording) {
                        val timer = this.chronometerHelper
                        timer.pausedAt = SystemClock.elapsedRealtime()
                        timer.chronometer?.stop()
                    }
                } else if (playModStr == "normal") {
                    // Resume restarts the ticker, shows the 1x icon and resumes the recording
                    // chronometer.
                    this.startPlayingTimeInterval()
                    this.fastForwardIcon.value = R.drawable.ic_playback_ffx1
                    if (stateInfo.isRecording) {
                        this.chronometerHelper.resumeChronometer()
                    }
                }
            }
            // These two updates run whether or not setPlayMode succeeded, so the fast state is
            // cleared and the sound icon is shown as usable.
            this.speedActiveState.value = false
            this.soundIcon.value = if (this.soundSelected.value == true) R.drawable.ic_sound else R.drawable.ic_sound_on
        }
    }

    fun seekToDate(dateString: String) {
        val emitter = this.dateEmitter
        if (emitter != null) {
            // The target goes to the debounced seek; the ticker is disposed right away, so the
            // time display stops updating until onFrameReady starts a new one. The field is not
            // cleared, but clearPlayingTimeInterval will then see the observer already disposed.
            emitter.onNext(dateString)
        }
        val subscription = this.playingTimeSubscription
        if (subscription != null) {
            DisposableHelper.dispose(subscription)
        }
    }

    fun sendPlaybackState(playMode: String): Boolean {
        // Serialises the mode string as a PlaybackMode with Gson and returns the player's answer.
        // It returns false with no session or a zero handle, without calling the player.
        val player = this.playSession
        if (player != null) {
            if (player.playHandle == 0L) {
                return false
            }
            val playbackMode = PlaybackMode(playMode)
            val playModeJson = Gson().toJson(playbackMode)
            return PlayFunctionManager.setPlayMode(player.playHandle, playModeJson)
        }
        return false
    }

    override fun onStopping(streamHandle: Long) {
        // Runs before a stream stops. It hides the video, closes sound only when soundSelected is
        // exactly false (sound on), stops any recording on that stream and ends the ticker.
        Log.e(
            this.logTag,
            "[Sound] onPreStopPlay:  " + streamHandle + " , soundSelected: " + this.soundSelected.value.toString()
        )
        actViewModel.playerState.value!!.visible.postValue(false)
        if (this.soundSelected.value == false) {
            PlayFunctionManager.closeSound(streamHandle)
        }
        this.stopRecording(streamHandle)
        this.clearPlayingTimeInterval()
    }

    /**
     * Uses actViewModel.playerHolder.player, not playSession. It does nothing unless recording
     * is set, so repeated calls post the record event only once.
     */
    fun stopRecording(streamHandle: Long) {
        val player = actViewModel.playerHolder.player
        if (player != null) {
            val stateInfo = player.stateHolder
            Log.d(
                this.logTag,
                "stopAndResetRecord recording: " + stateInfo.isRecording
            )
            if (stateInfo.isRecording) {
                // The handle of the stream being stopped is used here, which may differ from the
                // session's own handle.
                PlayFunctionManager.stopRecord(streamHandle)
                stateInfo.isRecording = false
                EventBus.get("PlaybackEvent", "recordEvent", RecordEventData::class.java)
                    .post(RecordEventData(false, null, null))
                this.recordingState.postValue(false)
            }
        }
    }

    override fun onFrameReady(streamHandle: Long) {
        Log.d(
            this.logTag,
            "onNetFrameArrived: $streamHandle"
        )
        val soundLiveData = this.soundSelected
        // soundSelected receives the inverse of openSound, or null when there is no session.
        val stateInfo = this.playSession?.stateHolder
        var isSoundClosed: Boolean? = null
        if (stateInfo != null) {
            isSoundClosed = !stateInfo.openSound
        }
        soundLiveData.postValue(isSoundClosed)
        // Setting visible to true is what opens the canOperate gate for the user actions.
        actViewModel.playerState.value!!.visible.postValue(true)
        actViewModel.playerState.value!!.subtitle.postValue("")
        this.dataState.postValue(false)
        // Restarting clears any earlier ticker, so repeated calls leave one ticker running.
        this.startPlayingTimeInterval()
    }

    public override fun onCleared() {
        super.onCleared()
        // The flag is set before disposing, so a ticker that is still running completes through
        // its takeWhile.
        this.intervalStopped = true
        this.clearPlayingTimeInterval()
    }

    override fun onStopped() {
        // Runs only while frames are still visible; it resets the speed and data flags and
        // disposes playerHelper.
        if (!this.canOperate()) {
            return
        }
        this.normalSpeedState.postValue(false)
        this.dataState.postValue(false)
        this.playerHelper.dispose()
    }

    fun toggleSound() {
        // Sound is toggled only while frames are visible and the session has a non-zero handle.
        val canOpt = this.canOperate()
        Log.d(
            this.logTag,
            "[Sound] onClickSound canOperate: $canOpt"
        )
        if (!canOpt) {
            return
        }
        this.markOperating()
        val player = this.playSession
        if (player != null) {
            if (player.playHandle == 0L) {
                return
            }
            val stateInfo = player.stateHolder
            val soundOpen = stateInfo.openSound
            Log.d(
                this.logTag,
                "[Sound] onClickSound stateInfo.openSound: $soundOpen"
            )
            // stateHolder.openSound flips only when the open/close call returns true.
            // soundSelected then stores its inverse, so true means sound is off.
            if (if (soundOpen) PlayFunctionManager.closeSound(player.playHandle) else PlayFunctionManager.openSound(player.playHandle)) {
                stateInfo.openSound = !stateInfo.openSound
                this.soundSelected.value = !stateInfo.openSound
            }
        }
    }

    override fun onStatusChanged(state: String) {
        Log.d(
            this.logTag,
            "onPlayStateChanged: $state"
        )
        // The four error states only show a message in the subtitle and return without stopping.
        // "file play end" and "record no data" hide the video, show the finished text, stop any
        // recording and stop a playing session. Any other state is only logged.
        when (state) {
            "create decoder failed" -> {
                actViewModel.playerState.value!!.subtitle.postValue(
                    StringUtils.getString(R.string.video_player_create_decoder_failed, null)
                )
                return
            }

            "no_permission" -> {
                actViewModel.playerState.value!!.subtitle.postValue(
                    StringUtils.getString(R.string.err_no_permission, null)
                )
                return
            }

            "unknown error" -> {
                actViewModel.playerState.value!!.subtitle.postValue(
                    StringUtils.getString(R.string.e_deafult, null)
                )
                return
            }

            "max_num" -> {
                actViewModel.playerState.value!!.subtitle.postValue(
                    StringUtils.getString(R.string.video_player_max_num, null)
                )
                return
            }

            "file play end", "record no data" -> {
            }

            else -> return
        }
        actViewModel.playerState.value!!.visible.postValue(false)
        actViewModel.playerState.value!!.subtitle.postValue(
            StringUtils.getString(R.string.ipc_playback_finished, null)
        )
        val player = this.playSession
        if (player != null) {
            this.stopRecording(player.playHandle)
            if (player.playing) {
                player.stop()
            }
        }
        // Only a natural end of the file posts the toggle event; "record no data" does not.
        if (state == "file play end") {
            EventBus.get("PlaybackEvent", "toggleEvent", Unit::class.java).post(Unit)
        }
    }

    fun updatePlaybackIcons(enabled: Boolean) {
        // Fast speeds show the play icon and other speeds the pause icon; when disabled, both use
        // the invalid play icon.
        playPauseIcon.value = when (playbackSpeed) {
            "16 times faster", "4 times faster", "2 times faster", "8 times faster" -> if (enabled) R.drawable.ic_playback_play else R.drawable.ic_playback_play_invalid
            else -> if (enabled) R.drawable.ic_playback_pause else R.drawable.ic_playback_play_invalid
        }
        frameIcon.value = if (enabled) R.drawable.ic_playback_fr else R.drawable.ic_playback_fr_invalid
        fastForwardIcon.value = when (playbackSpeed) {
            "16 times faster" -> if (enabled) R.drawable.ic_playback_ffx16 else R.drawable.ic_playback_ffx16_invalid
            "4 times faster" -> if (enabled) R.drawable.ic_playback_ffx4 else R.drawable.ic_playback_ffx4_invalid
            "2 times faster" -> if (enabled) R.drawable.ic_playback_ffx2 else R.drawable.ic_playback_ffx2_invalid
            "8 times faster" -> if (enabled) R.drawable.ic_playback_ffx8 else R.drawable.ic_playback_ffx8_invalid
            else -> if (enabled) R.drawable.ic_playback_ffx1 else R.drawable.ic_playback_ffx1_invalid
        }
        // While a fast speed is active, the sound icon stays invalid whatever enabled is;
        // otherwise enabled picks the active or invalid variant of the icon for the current sound
        // choice.
        val speedActive = speedActiveState.value
        if (speedActive == true) {
            soundIcon.value = if (soundSelected.value == true) R.drawable.ic_sound_invalid else R.drawable.ic_sound_on_invalid
        } else if (soundSelected.value == true) {
            soundIcon.value = if (enabled) R.drawable.ic_sound else R.drawable.ic_sound_invalid
        } else {
            soundIcon.value = if (enabled) R.drawable.ic_sound_on else R.drawable.ic_sound_on_invalid
        }

        captureIcon.value = if (enabled) R.drawable.ic_capture_land else R.drawable.ic_capture_land_invalid
        recordLandIcon.value = if (enabled) R.drawable.ic_skin_ctrl_record_land else R.drawable.ic_skin_ctrl_record_land_invalid
        moreIcon.value = if (enabled) R.drawable.ic_skin_ctrl_more_land else R.drawable.ic_skin_ctrl_more_land_invalid
    }

    fun updatePlayPauseIcon(isPlaying: Boolean) {
        // Does nothing until frames are visible; then true shows the pause icon and false shows
        // the play icon.
        if (!this.isPlaying()) {
            return
        }
        if (isPlaying) {
            this.playPauseIcon.value = R.drawable.ic_playback_pause
            return
        }
        this.playPauseIcon.value = R.drawable.ic_playback_play
    }
}
