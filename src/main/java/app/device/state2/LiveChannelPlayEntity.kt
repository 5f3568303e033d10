/*
 * Holds one live channel's preview state as LiveData around a PreviewPlayer. It registers as the
 * player's PlayerCallback, so start, first-frame, stopping, stopped and status events rewrite
 * those flags, while changeOnlineStatus, setPrivacyMode, ctrlSound and startStream drive the
 * player. A sound request made before a play handle exists waits in openSoundPending until
 * onPlayStarted. privacyMode blocks playback in both canStartPlaying and onPlayStarted.
 */
package app.device.state2

import sellevia.EventBus
import androidx.lifecycle.MutableLiveData
import app.config.ConfigStore
import app.playback.PlayFunctionManager
import app.playback4.PreviewPlayer
import app.playback4.StreamInfoReporter
import app.stream.ChronometerTimer
import app.stream.SnapshotManager
import app.stream.StreamSwitcher
import app.util.AppUtils
import com.module.basicfunction.R
import com.tencent.mars.xlog.Log
import player.PlayerCallback
import util.ResourceUtils
import app.record.RecordEventData

class LiveChannelPlayEntity(val previewPlayer: PreviewPlayer) : PlayerCallback {

    /** The channel's player, as the live screens name it. */
    val controller: PreviewPlayer get() = previewPlayer
    private val TAG = "LiveChannelPlayEntity"
    var channelNo = 0

    //隐私模式
    @set:JvmName("setPrivacyModeFlag")
    var privacyMode = false

    //音频录制
    private var recordAudio = false

    /**
     * True only after openSound succeeded in ctrlSound; onStopping clears it once closeSound
     * succeeds on the stopping handle.
     */
    val soundSelected by lazy { MutableLiveData(false) }

    //是否正在加载中
    val loading by lazy { MutableLiveData(false) }

    //主流/副流
    val mainStream
            by lazy { MutableLiveData(previewPlayer.statusHolder.streamType == "main stream") }//要播放的码流

    //是否在录像中
    val recordEnabled by lazy { MutableLiveData(false) }


    val privacyModeLive by lazy { MutableLiveData(false) }

    //是否支持PTZ
    val supportPTZLive by lazy { MutableLiveData(false) }
    val mutedLive by lazy { MutableLiveData(false) }

    //存在音轨
    val audioTrackLive by lazy { MutableLiveData(false) }
    val hasAudio by lazy { MutableLiveData(false) }

    /** The third device-status flag FlagsSetter receives (the channel's rablight state). */
    val unusedFlag by lazy { MutableLiveData(false) }

    /** Sound held on while the intercom runs. */
    var soundForced = false

    /** The user turned this channel's sound off. */
    var soundClosedByUser = false

    /** The channel's cover picture path. */
    val stateText by lazy { MutableLiveData("") }

    /**
     * The live video view's no-picture flag: on, it hides the surface and shows deviceStatusText.
     * A channel without a camera in state 3 sets it (pausedLive), as state -1 sets playingLive, so
     * both show the no-camera text. (Not screenOn: that turns on with the first frame, which hid
     * the playing channel's surface, stopped its stream and started it again on the next status.)
     */
    val cameraState get() = pausedLive

    var listener: ChannelListener? = null

    //播放状态
    val playStatus = MutableLiveData("")

    //是否在线
    val online = MutableLiveData(true)

    //是否设备准备就绪可以播放
    val readyLive = MutableLiveData(true)

    //播放停止
    val stoppedLive = MutableLiveData(false)
    //是否正在播放
    val playingLive = MutableLiveData(false)

    //是否播放暂停--后台进入暂停
    val pausedLive = MutableLiveData(false)

    //设备接入状态
    val deviceStatusText =
        MutableLiveData(ResourceUtils.getString(R.string.device_no_camera, null))

    //映射是否准备好
    val cameraReady = MutableLiveData(true)

    //是否显示封面
    val showLive by lazy { MutableLiveData(previewPlayer.pendingPlay) }

    //消息信息
    val messageLive by lazy {
        MutableLiveData("")
    }

    //设备是否离线
    val offlineLive by lazy {
        MutableLiveData(false)
    }

    val snapshotLive by lazy { MutableLiveData(true) }

    //是否可以恢复播放,后台进入暂停
    val resumeLive = MutableLiveData(false)

    val checkingConnect by lazy { MutableLiveData("") }

    val loadingLive by lazy { MutableLiveData(false) }

    /**
     * Turns on at the first decoded frame (onFrameReady) and off in onStopped, so isPlayable
     * follows whether a picture is actually showing.
     */
    val screenOn by lazy { MutableLiveData(false) }

    val playerHolder by lazy {
        StreamInfoReporter()
    }
    val streamSender by lazy { StreamSwitcher() }
    //录像计时器
    val recordTimeLive by lazy { MutableLiveData(0L) }
    /**
     * CaptureCallback writes SystemClock.elapsedRealtime here after storing the paths, so each
     * capture posts a new value even when the files are the same.
     */
    val captureTimeLive by lazy { MutableLiveData(0L) }

    /**
     * Property initializers and init blocks run in textual order, so the fields declared below
     * (timer, firstRun, openSoundPending, channelId and the rest) are not yet set while
     * addCallback runs.
     */
    init {
        previewPlayer.addCallback(this)//main监听播放
    }

    val timer by lazy {
        ChronometerTimer()
    }


    val snapshotHelper by lazy {
        SnapshotManager()
    }


    //表示第一次跑
    var firstRun: Boolean = true

    //标记可能需要重试播放
    var unusedRetry = false
    //标记尝试过播放
    var unusedPlaying = false

    /**
     * Set by ctrlSound when there is no play handle yet; onPlayStarted then applies the configured
     * sound setting and clears it.
     */
    var openSoundPending: Boolean = false
    var active: Boolean = true
    //直播
    @JvmField
    var channelId: String = ""

    @JvmField
    var streamName: String = ""

    @JvmField
    var streamTag: String = ""

    @JvmField
    var mediaInfo: String = ""

    // Display label, defaults to CH1
    @JvmField
    var channelLabel: String = "CH1"

    // Last capture paths
    @JvmField
    var videoFilePath: String = ""

    @JvmField
    var picFilePath: String = ""

    /**
     * loading turns on before any check, so it is set even when the handle is 0 or privacy mode
     * stops the player.
     */
    override fun onPlayStarted() {
        loading.value = true
        if (previewPlayer.playHandle == 0L) {
            return
        }
        if (privacyMode) {
            // Privacy mode on: stop playback
            previewPlayer.stop()
            return
        }
        //打开声音的操作 或者不是第一次播放的时候
        if (openSoundPending || !firstRun) {
            // Runs on a pending sound request or on any start after the first; the config value
            // decides, not the open argument of the earlier ctrlSound call.
            openSoundPending = false
            // Apply global sound setting when play starts
            // 从 ConfigStore 获取用户配置
            val openSound = ConfigStore.getInstance()?.getBoolean("live_user_open_sound", true) ?: true
            if (openSound) {
                ctrlSound(true)
            } else {
                ctrlSound(false)
            }
        }
        // Offline banner if device not online-ready
        val isOnline = online.value != false && (readyLive.value != false || playingLive.value != false || pausedLive.value != false)
        if (!isOnline && playingLive.value == false) {
            messageLive.value = ResourceUtils.getString(R.string.device_offline, null)
            offlineLive.value = true
        }
        // Playback is kept only when readyLive is true and both playingLive and pausedLive are
        // false; readyLive true with pausedLive true stops it.
        if (!(readyLive.value == true && playingLive.value == false && pausedLive.value==false)) {
            previewPlayer.stop()
        }
    }

    fun isPlayable(): Boolean {
        return !privacyMode && screenOn.value == true
    }

    //是否可以播放直播
    fun canStartPlaying(): Boolean {
        return !previewPlayer.playing && !privacyMode && !stoppedLive.value!! && playingLive.value == false
    }

    override fun onPlayingChanged(showLive: Boolean) {

        // The parameter shadows the showLive property, which is written through this. The cover
        // shows only when the player asks for it and the channel is ready, not offline, and not
        // flagged playing, paused or stopped.
        val showLiveUpdate =
            showLive && readyLive.value == true && !offlineLive.value!! && playingLive.value == false && pausedLive.value == false && stoppedLive.value == false
        this.showLive.value = showLiveUpdate

    }

    fun changeOnlineStatus(isOnline: Boolean) {
        online.value=isOnline
        val status =
            "changeOnlineStatus channelNo: ${channelNo}  online: ${isOnline} observeChannelNoConfig: ${playingLive.value}"
        Log.d(TAG, status)
        val player = previewPlayer

        // Coming back online does not restore readyLive, which going offline sets to false; it
        // only calls playIfReady when canStartPlaying holds.
        if (isOnline) {
            if (canStartPlaying()) {
                //立即开始播放
                player.playIfReady()
            }
        } else {
            // Going offline stops an active player, shows the offline banner and clears all four
            // play-state flags.
            if (player.playing) {
                player.stop()
            }
            messageLive.value = ResourceUtils.getString(R.string.device_offline, null)
            offlineLive.value = true
            playingLive.value = false
            pausedLive.value = false
            stoppedLive.value = false
            readyLive.value = false
        }

    }

    fun ctrlSound(open: Boolean) {
        val player = previewPlayer

        // Without a handle the request is only remembered; the open argument itself is dropped.
        if (player.playHandle == 0L) {
            openSoundPending = true
            return
        }
        Log.d(TAG, "[Sound] ctrlSound, open: $open")
        val ok =
            if (open) PlayFunctionManager.openSound(player.playHandle) else PlayFunctionManager.closeSound(player.playHandle)
        // State and listener update only on success; a failed call leaves soundSelected as it was.
        if (ok) {
            player.statusHolder.soundOn = open
            soundSelected.value = open


            listener?.onSoundChanged(open, recordAudio)

        }
    }


    /**
     * Runs with the handle that is about to stop, so recording and sound are closed while that
     * handle is still valid.
     */
    override fun onStopping(playHandle: Long) {
        if (recordEnabled.value == true) {
            // If stopRecord fails, the recording flags stay on and no record event is posted.
            if (PlayFunctionManager.stopRecord(playHandle)) {
                previewPlayer.statusHolder.isRecording = false
                recordEnabled.value = false
                recordTimeLive.value = 0L
                // Posts the recording-stopped state (isRecording is false here) with the other two
                // fields null.
                EventBus.get(
                    "PreviewEvent",
                    "recordEvent",
                    RecordEventData::class.java
                ).post(
                    RecordEventData(
                        previewPlayer.statusHolder.isRecording,
                        null,
                        null
                    )
                )
            }
        }

        Log.d(TAG, "[Sound] onPreStopPlay, soundSelected.value: ${soundSelected.value}")
        if (soundSelected.value == true) {
            if (PlayFunctionManager.closeSound(playHandle)) {
                previewPlayer.statusHolder.soundOn = false
                soundSelected.value = previewPlayer.statusHolder.soundOn
            }
        }
    }

    fun isPlayingOrPaused(): Boolean {
        return playingLive.value == true || pausedLive.value == true
    }

    /**
     * Enabling stops the player and shows the privacy text through the offline banner. Disabling
     * only updates privacyMode and privacyModeLive, so the banner stays until a path such as
     * onFrameReady clears it.
     */
    fun setPrivacyMode(enabled: Boolean) {
        // Record state
        privacyMode = enabled
        privacyModeLive.value = enabled

        // Update UI overlays and playback
        if (enabled) {
            // ON: stop playback and show Privacy overlay
            messageLive.value = ResourceUtils.getString(R.string.ipc_privacy_mode, null)
            offlineLive.value = true
            previewPlayer.stop()
        }
        if (!enabled) {
            if (screenOn.value == false) {
                //表示实属没有打开
            }
        }
    }

    /**
     * First frame: clears the snapshot cover, the message and the offline banner, and screenOn
     * makes isPlayable true.
     */
    override fun onFrameReady(playHandle: Long) {
        snapshotLive.value = false
        messageLive.value = ""
        offlineLive.value = false
        //拿到播放信息重新刷新显示 显示画面
        screenOn.value = true

        listener?.onPlayingChanged(true)
        loadingLive.value = false//播放器准备好了


    }

    fun startStream(stream: String) {

        // unusedPlaying is passed through as given; the switcher reports the main/sub result to
        // mainStream and the new stream to the listener.
        streamSender.switchStream(
            stream,
            previewPlayer,
            streamTag,
            channelLabel,
            unusedPlaying,
            uiUpdateCallback = { on ->
                mainStream.value = on
            },
            onStreamChanged = {
                listener?.onStreamChanged(it)
            })
    }

    override fun onStopped() {
        screenOn.value = false

        loading.value = false
        listener?.onPlayingChanged(false)
        loadingLive.value = false
        playerHolder.dispose()
    }


    override fun onStatusChanged(state: String) {

        // Hands messageLive and offlineLive to AppUtils.updateLiveState; the stream-mode callback
        // does nothing, and the close callback reports "not playing" to the listener.
        AppUtils.updateLiveState(
            state,
            messageLive,
            offlineLive,
            changeLiveStreamMode = { },
            onCloseCallback = {
                //停止播放
                listener?.onPlayingChanged(false)
            }
        )
    }
}
