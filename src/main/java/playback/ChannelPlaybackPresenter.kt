/*
 * Drives the playback controls of one channel cell. It implements the player callbacks and sends
 * play-mode, sound, seek, snapshot and record commands through PlayFunctionManager and SdkManager.
 * The results are published as LiveData for the bound views. The channel's shared PlayerState is
 * found in viewModel.channelsByKey under the key built from channelIndex, so that key must be
 * present before any callback or command runs. Commands need a non-zero session. onFrameReady
 * starts a one-second play-time ticker, and pausing, stopping and seeking cancel it. A block of
 * aliases near the end exposes the same LiveData under the names the multi-channel screen binds
 * to.
 */
package playback

import android.annotation.SuppressLint
import android.os.SystemClock
import channel.ChannelUtils
import androidx.lifecycle.MutableLiveData
import app.video.RecordUtil
import com.blankj.utilcode.util.ToastUtils
import app.common.AppUtils
import app.stream.ChronometerTimer
import com.google.gson.Gson
import com.module.basicfunction.BaseActViewModel
import com.module.nvr.R
import com.tencent.mars.xlog.Log
import com.blankj.utilcode.util.TimeUtils
import sellevia.EventBus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.playback.PlayFunctionManager
import player.PlayerCallback
import app.playback4.CloudPlaybackPlayer
import app.playback4.StreamInfoReporter as PlayerAssistant
import app.record.RecordEventData
import app.device.state2.PlayerState
import app.device.state2.PlaybackMode
import io.reactivex.schedulers.Schedulers
import app.config.ConfigStore
import app.connection.SdkManager
import app.connection.CoreManager
import util.ResourceUtils
import util.TimeText
import java.util.concurrent.TimeUnit

/**
 * The player reports start, frame arrival, loading, status changes and stop through these
 * PlayerCallback overrides. viewModel supplies the channel map and the active player, and
 * playbackConfig is the player this presenter commands.
 */
class ChannelPlaybackPresenter(
    val viewModel: BaseActViewModel,
    val playbackConfig: CloudPlaybackPlayer,
) : PlayerCallback {

    // 播放窗口索引
    var channelIndex: Int = 0

    // 播放会话
    var session: Long = 0

    /**
     * Handle of the one-second play-time ticker. It is kept so that a new ticker, a pause, a stop
     * or a seek can dispose the running one.
     */
    private var playingTimeDisposable: Disposable? = null
    /**
     * Handle of the pending delayed seek. Each seekByTime call disposes it, so only the most
     * recently requested time is sought.
     */
    private var seekDisposable: Disposable? = null
    private val tag = "ChannelPlaybackEntity"

    val rest by lazy { MutableLiveData<Any?>() }

    val playingFlag by lazy { MutableLiveData(false) }

    // 播放/暂停按钮状态（drawable）
    val playStateIcon by lazy { MutableLiveData(R.drawable.ic_playback_play_invalid) }

    // 逐帧按钮状态（drawable）
    val frameModeIcon by lazy { MutableLiveData(R.drawable.ic_playback_fr_invalid) }

    // 倍速按钮状态（drawable）
    val speedModeIcon by lazy { MutableLiveData(R.drawable.ic_playback_ffx1_invalid) }

    // 时间线按钮状态（drawable）
    val timelineModeIcon by lazy { MutableLiveData(R.drawable.ic_timeline) }

    // 声音/静音按钮状态（drawable）
    val voiceStateIcon by lazy { MutableLiveData(R.drawable.ic_sound_on_invalid) }

    // 抓拍按钮状态（drawable）
    val photoStateIcon by lazy { MutableLiveData(R.drawable.ic_capture_land_invalid) }

    // 录制按钮状态（drawable）
    val recordStateIcon by lazy { MutableLiveData(R.drawable.ic_skin_ctrl_record_land_invalid) }

    // 下载按钮状态（drawable）
    val downloadStateIcon by lazy { MutableLiveData(R.drawable.ic_skin_ctrl_download_land) }

    // 全屏按钮状态（drawable）
    val fullScreenIcon by lazy { MutableLiveData(R.drawable.ic_full_screen) }

    // 播放、暂停（Boolean）
    val enablePauseIcon by lazy { MutableLiveData(false) }
    // 录制按钮状态（Boolean）
    val recordState by lazy { MutableLiveData(false) }
    val currentDate by lazy { MutableLiveData("") }
    val dloadFlag by lazy { MutableLiveData(false) }
    val controlFlag by lazy { MutableLiveData(false) }
    val loadingFlag by lazy { MutableLiveData(true) }
    val loadingRotation by lazy { MutableLiveData(false) }
    val timelineSpeed by lazy { MutableLiveData("") }
    val dimFlag by lazy { MutableLiveData(false) }
    val isPaused by lazy { MutableLiveData(false) }
    /**
     * Play time from the ticker, with dashes replaced by slashes.
     */
    val currentTime by lazy { MutableLiveData<String>() }
    val errorText by lazy { MutableLiveData<String>() }
    val fullLandMode by lazy { MutableLiveData(false) }
    val seekTime by lazy { MutableLiveData<String>() }
    val timeline by lazy { MutableLiveData<String>() }
    val moreStateIcon by lazy { MutableLiveData(R.drawable.ic_skin_ctrl_more_land_invalid) }
    val moreFlag by lazy { MutableLiveData(false) }
    val hintText by lazy { MutableLiveData<String?>() }

    /**
     * Reading hintText forces its lazy delegate, so the LiveData exists before any view or the
     * titleText alias observes it.
     */
    init {
        // 预先初始化
        hintText
    }

    val nextDate by lazy { MutableLiveData(0L) }
    private val prevDate by lazy { MutableLiveData(0L) }
    /**
     * Set to true by markBusy on each control action.
     */
    val isFetching = MutableLiveData(false)
    var selectedDate = ""
    private val timelineVisible = MutableLiveData(true)
    val controlsVisible = MutableLiveData(true)
    private val zoomed = MutableLiveData(false)
    private val talking = MutableLiveData(false)
    private val landscape = MutableLiveData(false)
    private val noCameraText = MutableLiveData(ResourceUtils.getString(R.string.device_no_camera, null))
    val StartEnabled = MutableLiveData<Boolean>(true)

    val unmuted = MutableLiveData(false)

    override fun onPlayStarted() {
        // Ignored unless the channel is marked connected, which onFrameReady sets when frames
        // arrive.
        if (!isPlaybackConnected()) return
        enablePauseIcon.postValue(true)
    }

    fun isPlaybackConnected(): Boolean {
        // The !! and the cast assume channelsByKey holds a PlayerState under this key. A missing
        // key throws NullPointerException and any other type throws ClassCastException. The method
        // returns true only when connected holds true, so both null and false count as
        // disconnected.
        val value = (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).connected
        return value.value == true
    }

    private fun clearPlayingTimeInterval() {
        // Only a live ticker is disposed, but the field is cleared in every case so later checks
        // see no ticker.
        if (playingTimeDisposable != null && !playingTimeDisposable?.isDisposed!!) {
            Log.d(tag, "playbackViewModel clearPlayingTimeInterval!")
            playingTimeDisposable?.dispose()
        }
        playingTimeDisposable = null
    }

    override fun onPlayingChanged(isOn: Boolean) {
        Log.d(tag, "onLoading: $isOn")

        // The loading spinner simply follows isOn.
        if (!isOn) loadingRotation.postValue(false) else loadingRotation.postValue(true)

        // Once the player reports it is playing, any earlier error text for this channel is
        // cleared.
        if (playbackConfig.playing) {
            (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).errorMessage.postValue("")
        }
    }

    override fun onStopping(cookie: Long) {
        Log.e(
            tag,
            "onPreStopPlay:  " + cookie + " , soundSelected: " + this.soundSelected.value
        )
        (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).connected.postValue(false)
        // soundSelected holds the inverse of openSound, so false here means sound is open and is
        // closed for this cookie. After that, any recording is ended and the ticker is cancelled.
        if (soundSelected.value == false) {
            PlayFunctionManager.closeSound(cookie)
        }
        stopAndResetRecord(cookie)
        clearPlayingTimeInterval()
    }

    @SuppressLint("CheckResult")
    fun startTimeRefresh() {
        clearPlayingTimeInterval()

        // The first tick comes after one second and then every second on the computation
        // scheduler, and the work is moved to io for the SDK call. An exception thrown in the tick
        // body goes to the error handler, which ends the subscription. The ticker then stays
        // stopped until startTimeRefresh runs again.
        playingTimeDisposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS, Schedulers.computation())
            .filter { true }
            .observeOn(Schedulers.io())
            .subscribe(
                {
                    if (playbackConfig.playing) {
                        val time = session
                        // A session of 0 means no open playback session.
                        if (time == 0L) {
                            throw IllegalArgumentException("checkSession msg: getCurrentTime session is 0L, please check")
                        }
                        checkNotNull(CoreManager.instance)
                        val currentTime = SdkManager.sdk.getCurrentTime(time)
                        // 时间转换
                        val time2nd = TimeText.toMillis(currentTime)
                        val time24h = TimeUtils.millis2String(time2nd, "HH:mm:ss")
                        val dateNow = TimeText.normalizeDate(TimeUtils.millis2String(time2nd, "yyyy-MM-dd"))
                        val dateTime = "$dateNow $time24h"
                        val dateShow = TimeUtils.string2Millis(dateTime, "MM/dd/yyyy")

                        (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).title.postValue(dateTime)
                        // Turns a "yyyy-MM-dd HH:mm:ss" string into "yyyy/MM/dd HH:mm:ss".
                        this.currentTime.postValue(currentTime.replace("-", "/"))
                    } else {
                        Log.e(
                            tag,
                            "getPlayingTimeInterval playState is false!"
                        )
                    }
                },
                {
                    Log.e(
                        tag,
                        androidx.camera.camera2.internal.ErrorTexts.withMessage(it, StringBuilder("getPlayingTimeInterval error: "))
                    )
                }
            )
    }

    @SuppressLint("CheckResult")
    fun backTenSeconds() {
        if (!isPlaybackConnected()) return
        // Observable.just runs the body synchronously on the calling thread.
        markBusy()
        Observable.just(123).subscribe({
            val time = session
            if (time == 0L) {
                throw IllegalArgumentException("checkSession msg: getCurrentTime session is 0L, please check")
            }
            checkNotNull(CoreManager.instance)
            val timeStamp = SdkManager.sdk.getCurrentTime(time)
            // The current time is parsed, 10000 ms are subtracted and the result is formatted
            // back. For example, 12:00:05 becomes 11:59:55, and the minute and hour roll back
            // correctly.
            val stamp = TimeUtils.string2Millis(timeStamp, "yyyy-MM-dd HH:mm:ss") - 10000
            val time1st = TimeUtils.millis2String(stamp, "yyyy-MM-dd HH:mm:ss")
            // seekByTime then applies its own delay before seeking.
            seekByTime(time1st)
        }, {
            Log.e(
                tag,
                androidx.camera.camera2.internal.ErrorTexts.withMessage(it, StringBuilder("getPlayingTimeInterval error: "))
            )
        })

    }

    /**
     * Exposed as isFirstRecord.
     */
    var firstPlay = true
    /**
     * The play mode last sent or assumed: "normal", "pause" or one of the "N times faster"
     * strings.
     */
    private var playSpeed = "normal"

    fun updateSpeedUi() {
        if (!isPlaybackConnected()) return

        markBusy()
        // Any fast-forward mode, and any unknown value, drops back to "normal" and shows the 1x
        // icon. "normal" and "pause" are kept, so a paused channel has "pause" sent again.
        when (playSpeed) {
            "16 times faster",
            "4 times faster",
            "2 times faster",
            "8 times faster",
            -> {
                playSpeed = "normal"
                this.speedModeIcon.value = R.drawable.ic_playback_ffx1
            }
            "normal" -> {
            }
            "pause" -> {
            }
            else -> {
                playSpeed = "normal"
                this.speedModeIcon.value = R.drawable.ic_playback_ffx1
            }
        }

        // Returns false when session is 0 or when setPlayMode reports failure.
        val playResult = sendPlayState(playSpeed)

        // The pause icon is enabled only if the mode was accepted and is normal. fastPlayback
        // records that an accepted mode other than normal is active.
        this.enablePauseIcon.value = playResult && playSpeed == "normal"
        playbackConfig.stateHolder.fastPlayback = playResult && playSpeed != "normal"

        this.isPaused.value = playSpeed != "normal"

        // While the channel is not at normal speed, the sound icon uses its invalid variants.
        // soundSelected true selects the ic_sound pair and false selects the ic_sound_on pair.
        if (this.isPaused.value == true) {
            voiceStateIcon.value = if (soundSelected.value == true) {
                R.drawable.ic_sound_invalid
            } else {
                R.drawable.ic_sound_on_invalid
            }
        } else {
            voiceStateIcon.value = if (soundSelected.value == true) {
                R.drawable.ic_sound
            } else {
                R.drawable.ic_sound_on
            }
        }
    }

    fun toggleSound() {
        if (!isPlaybackConnected()) return

        markBusy()
        val time = session
        // Without a session nothing changes.
        if (time == 0L) return

        var result = false

        // openSound decides which call to make. The state flips only when that call succeeds, and
        // soundSelected stays the inverse of openSound.
        if (playbackConfig.stateHolder.openSound) {
            result = PlayFunctionManager.closeSound(time)
        } else {
            result = PlayFunctionManager.openSound(time)
        }

        if (result) {
            playbackConfig.stateHolder.openSound = !playbackConfig.stateHolder.openSound
            soundSelected.value = !playbackConfig.stateHolder.openSound
        }
    }

    override fun onFrameReady(cookie: Long) {
        Log.d(tag, "onNetFrameArrived: $cookie")
        // The first frame resets the speed to normal, marks the channel connected, clears its
        // error and starts the ticker. postValue lets this callback run off the main thread.
        playSpeed = "normal"
        playbackConfig.stateHolder.fastPlayback = false
        soundSelected.postValue(!playbackConfig.stateHolder.openSound)
        (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).connected.postValue(true)
        (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).errorMessage.postValue("")

        dloadFlag.postValue(false)

        startTimeRefresh()
    }

    /**
     * True when sound is closed. It is exposed as muted.
     */
    val soundSelected by lazy { MutableLiveData(false) }

    fun togglePause(pause: Boolean) {
        if (!isPlaybackConnected()) return
        markBusy()
        if (session == 0L) return

        // The mode is "pause" when a pause is requested or when fastPlayback is false. It is
        // "normal" only when pause is false and fastPlayback is true. For example, pause=false
        // with fastPlayback=false gives "pause".
        val flag = if (pause || !playbackConfig.stateHolder.fastPlayback) "pause" else "normal"
        val playModeInfo = PlaybackMode(flag)
        val playModeInfoJson = Gson().toJson(playModeInfo)
        // The mode is sent as the JSON form of PlaybackMode.
        val result = PlayFunctionManager.setPlayMode(session, playModeInfoJson)
        if (result) {
            playSpeed = flag
            // The icon is enabled only when playback runs at normal speed.
            enablePauseIcon.value = flag == "normal"
            // After success, fastPlayback becomes true on pause and false on normal. So a
            // following call with pause=false picks "normal" and resumes.
            playbackConfig.stateHolder.fastPlayback = flag == "pause"
            (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).seeking.value = flag == "pause"

            if (flag == "pause") {
                // Pausing stops the ticker while playing. It also freezes the record chronometer
                // and stores pausedAt so that resumeChronometer can continue from there.
                if (playbackConfig.playing) clearPlayingTimeInterval()

                if (playbackConfig.stateHolder.isRecording) {
                    recorder.pausedAt = SystemClock.elapsedRealtime()
                    recorder.chronometer?.stop()
                }
            } else if (flag == "normal") {
                startTimeRefresh()
                speedModeIcon.value = R.drawable.ic_playback_ffx1
                if (playbackConfig.stateHolder.isRecording) {
                    recorder.resumeChronometer()
                }
            }
        }
        // These run whether or not setPlayMode succeeded, so the sound icon always shows its
        // enabled variant afterwards.
        isPaused.value = false
        voiceStateIcon.value = if (soundSelected.value == true) {
            R.drawable.ic_sound
        } else {
            R.drawable.ic_sound_on
        }
    }

    override fun onStopped() {
        // Ignored unless the channel is connected, as in onPlayStarted.
        if (!isPlaybackConnected()) return
        enablePauseIcon.postValue(false)
        dloadFlag.postValue(false)
    }

    fun seekByTime(dateString: String) {

        // Reads the "playback_grid_mode" setting, which defaults to true. Grid mode seeks at once,
        // and otherwise the seek waits one second. Observable.timer emits on the computation
        // scheduler, so the body runs off the main thread and uses postValue.
        val gridState = ConfigStore.getInstance()?.getBoolean("playback_grid_mode", true) == true
        val showFastForward = gridState
        seekDisposable?.dispose()
        seekDisposable = Observable.timer(if (showFastForward) 0L else 1000L, TimeUnit.MILLISECONDS)
            .subscribe { _ ->
                Log.d(tag, "seekByTime: $dateString ")
                loadingRotation.postValue(true)
                playSpeed = "normal"
                (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).seeking.postValue(false)
                isPaused.postValue(false)

                Log.d(tag, "--------seek: " + playbackConfig.playing + " ")
                // If the player is playing, the running session is moved to dateString. Otherwise
                // a new play starts at dateString and runs to 23:59:59 of the selected day, using
                // the channel's queue.
                if (playbackConfig.playing) {
                    if (session == 0L) {
                        Log.e(tag, "seekByTime failed! session is 0L")
                    } else {
                        // "normal" is sent before the seek so playback leaves any pause or fast
                        // mode.
                        sendPlayState(playSpeed)
                        val time = session
                        if (time == 0L) {
                            throw IllegalArgumentException("checkSession msg: seekByTime session is 0L, please check")
                        }
                        checkNotNull(CoreManager.instance)
                        val seekSuccess = SdkManager.sdk.seekByTime(time, dateString)
                        // A seek result of 0 marks the channel disconnected until frames arrive
                        // and onFrameReady reconnects it. With playSpeed "normal", fastPlayback
                        // becomes false.
                        if (seekSuccess == 0) {
                            (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).connected.postValue(false)
                            playbackConfig.stateHolder.fastPlayback = playSpeed != "normal"
                        }
                    }
                } else {

                    // Year, month and day are joined exactly as the view model stores them, with
                    // dashes and no padding added here.
                    val selected = "${viewModel.selectedYear}-${viewModel.selectedMonth}-${viewModel.selectedDay}"
                    playbackConfig.beginTime = dateString
                    playbackConfig.endTime = "$selected 23:59:59"
                    val queue = (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).queue.value
                    // The channel's queue must be non-null here, or !! throws.
                    playbackConfig.sources = queue!!
                    Log.d(tag, "______seek startPlay!")
                    playbackConfig.play()
                }
            }
        // This runs right after the seek is scheduled and cancels the ticker. onFrameReady or
        // togglePause starts it again.
        playingTimeDisposable?.dispose()
    }

    fun sendPlayState(playMode: String): Boolean {
        // Without a session nothing is sent and the result is false.
        if (session == 0L) {
            return false
        }
        val url = PlaybackMode(playMode)
        val url2 = Gson().toJson(url)
        return PlayFunctionManager.setPlayMode(
            session,
            url2
        )
    }

    fun stopAndResetRecord(cookie: Long) {
        // Acts on the view model's current player, not on playbackConfig. With no player, or a
        // player that is not recording, nothing happens. The return inside let leaves the whole
        // method.
        viewModel.playerHolder.player?.let {
            Log.d(tag, "stopAndResetRecord recording: ${it.stateHolder.isRecording}")
            if (!it.stateHolder.isRecording) return
            PlayFunctionManager.stopRecord(cookie)
            it.stateHolder.isRecording = false
            // Announces the stopped recording on "PlaybackEvent"/"recordEvent" with no paths, then
            // clears recordState.
            EventBus.get("PlaybackEvent", "recordEvent", RecordEventData::class.java).post(RecordEventData(false, null, null))
            recordState.postValue(false)
        }
    }

    override fun onStatusChanged(state: String) {
        Log.d(tag, "onPlayStateChanged: $state")

        // Known failure strings become this channel's error text. The two end-of-data strings also
        // disconnect the channel, end any recording and stop the player. Mode notices, "close" and
        // unknown strings change nothing.
        when (state) {
            "create decoder failed" -> {
                (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).errorMessage.postValue(
                    ResourceUtils.getString(R.string.video_player_create_decoder_failed, null)
                )
            }
            "no_permission" -> {
                (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).errorMessage.postValue(
                    ResourceUtils.getString(R.string.err_no_permission, null)
                )
            }
            "unknown error" -> {
                (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).errorMessage.postValue(
                    ResourceUtils.getString(R.string.e_deafult, null)
                )
            }
            "max_num" -> {
                (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).errorMessage.postValue(
                    ResourceUtils.getString(R.string.video_player_max_num, null)
                )
            }
            "record no data",// 录制没有数据
            "file play end",
            -> {
                (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).connected.postValue(false)
                (viewModel.channelsByKey[ChannelUtils.toChannelKey(channelIndex)]!! as PlayerState).errorMessage.postValue(
                    ResourceUtils.getString(R.string.ipc_playback_finished, null)
                )
                // The recording is stopped under the current session, not a callback cookie.
                stopAndResetRecord(session)
                if (playbackConfig.playing) playbackConfig.stop()
            }
            "p2p mode" -> {

            }
            "relay mode" -> {

            }
            "close" -> {

            }
        }
    }

    fun markBusy() {
        // Uses setValue, so callers must be on the main thread.
        isFetching.value = true
    }

    private val items = ArrayList<Any>()

    private val itemMap = HashMap<Any, Any>()

    private val assistant by lazy { PlayerAssistant() }

    /**
     * Record timer. togglePause freezes it on pause and resumes it on normal speed.
     */
    val recorder by lazy { ChronometerTimer() }

    private val defaultTime: String = ""


    // The names the NVR multi-channel screen, its grid cell (PlaybackVideoView) and their
    // bindings use.
    var channel: Int
        get() = channelIndex
        set(value) { channelIndex = value }
    /**
     * player, sessionId, channel and isFirstRecord read and write the same fields as
     * playbackConfig, session, channelIndex and firstPlay.
     */
    val player get() = playbackConfig
    var sessionId: Long
        get() = session
        set(value) { session = value }
    var deviceName = ""
    var isFirstRecord: Boolean
        get() = firstPlay
        set(value) { firstPlay = value }
    /** True while the user drags the time line, so the ticker leaves the time text alone. */
    val isSeeking = MutableLiveData(false)
    val playTimeText = MutableLiveData<String>()
    /** Reset to 0 when frames arrive again after an error. */
    val playState = MutableLiveData(0)
    /** Raised to open the time line of this channel. */
    val dateLiveData = MutableLiveData<app.event.ValueHolder<Unit>>()
    /**
     * These getters return the very same LiveData objects, so a value set through either name is
     * seen by observers of both.
     */
    val muted get() = soundSelected
    val soundReady get() = unmuted
    val soundIcon get() = voiceStateIcon
    val moreIcon get() = moreStateIcon
    val playIcon get() = playStateIcon
    val frameIcon get() = frameModeIcon
    val timelineIcon get() = timelineModeIcon
    val speedIcon get() = speedModeIcon
    val progressVisible get() = loadingFlag
    val interactive get() = controlFlag
    val panelVisible get() = moreFlag
    fun getPlayEnabled() = enablePauseIcon
    fun getIsPaused() = isPaused
    /**
     * Each Lazy yields the existing field's LiveData, except sessionTime, which creates its own on
     * first read.
     */
    val pausedFlag: Lazy<MutableLiveData<Boolean>> = lazy { isPaused }
    val pending: Lazy<MutableLiveData<Boolean>> = lazy { dloadFlag }
    val dateString: Lazy<MutableLiveData<String>> = lazy { currentDate }
    val titleText: Lazy<MutableLiveData<String?>> = lazy { hintText }
    val fullScreen: Lazy<MutableLiveData<Boolean>> = lazy { fullLandMode }
    val status: Lazy<MutableLiveData<Boolean>> = lazy { recordState }
    val loading: Lazy<MutableLiveData<Boolean>> = lazy { loadingRotation }
    /** Base of the recording chronometer of this cell. */
    val sessionTime: Lazy<MutableLiveData<Long>> = lazy { MutableLiveData(0L) }

    /**
     * Same as togglePause, including the connected and session checks.
     */
    fun pausePlay(pause: Boolean) = togglePause(pause)

    /** A play-time tick: shows it as this channel's current time. */
    fun updateTime(time: Long) {
        // Uses setValue, so it must be called on the main thread. Dashes become slashes to match
        // the ticker's text.
        currentTime.value = TimeUtils.millis2String(time).replace("-", "/")
    }

    // The multi-channel tool bar's actions (MulPlaybackIncludeVideoLandToolBindingImpl).
    fun canOperate() = isPlaybackConnected()

    /**
     * Flags the presenter busy, as every direct control action does.
     */
    fun onToolAction() = markBusy()

    /**
     * The same key used to look up this channel's PlayerState.
     */
    val channelName: String get() = ChannelUtils.toChannelKey(channelIndex)

    /** Saves the shown frame of this channel and reports its path on "PlaybackEvent"/"captureEvent". */
    fun captureSnapshot() {
        // A handle of 0 means there is no stream to capture, and nothing happens.
        val handle = playbackConfig.playHandle
        if (handle == 0L) return
        val path = AppUtils.buildCapturePath(playbackConfig.uid, playbackConfig.deviceId, deviceName, channelIndex, false)
        if (PlayFunctionManager.captureFrame(handle, path)) {
            // The path is published with setValue, so this must run on the main thread, and a
            // toast reports the outcome.
            EventBus.get("PlaybackEvent", "captureEvent", String::class.java).setValue(path)
            ToastUtils.showShort(R.string.ipc_snapshot_success)
        } else {
            ToastUtils.showShort(R.string.ipc_snapshot_failed)
        }
    }

    /** Starts or stops recording this channel; recordState follows the recording. */
    fun toggleRecord() {
        // Fresh paths are built on each call, so every started clip gets its own name.
        val paths = AppUtils.buildRecordPaths(playbackConfig.uid, playbackConfig.deviceId, deviceName, channelIndex, false)
        // The stop checks the clip the start named (each call names a new one).
        RecordUtil.handlePlaybackRecord(playbackConfig, recordPath, { paths }, { recordState.value = it }, { video, _ -> recordPath = video }, {})
    }
    /**
     * Filled by the record callback with the started clip's video path, and passed to the next
     * toggleRecord so the stop refers to that clip.
     */
    private var recordPath = ""
}
