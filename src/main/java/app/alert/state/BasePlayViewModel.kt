package app.alert.state

import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.View
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import callbacks.StatusCallbacks
import com.module.core.bean.DeviceStatusInfo
import com.tencent.mars.xlog.Log
import app.connection.CoreManager
import app.connection.SdkManager
import app.device.util.DeviceTypeUtils
import app.devicelist.DeviceActionRunnable
import app.devicelist.DeviceRefreshRunnable
import app.devicelist.DeviceRunnable
import dialog.AlertDialogBuilder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import app.playback.PlayFunctionManager
import player.PlayerCallback
import app.playback4.PreviewPlayer
import app.playback4.StreamInfoReporter
import net.zalvadex.RegionPortDelegate
import app.stream.SnapshotManager
import app.stream.StreamSwitcher
import app.util.AppUtils

/**
 * Base entity for the live preview of one device channel.
 * Holds the playback UI state and drives the player.
 */
abstract class BasePlayViewModel(
    open val did: String,
    open val cloudId: String,
    open val player: PreviewPlayer,
    open val channelNo: Int
) : BaseExpandNode(), MultiItemEntity, PlayerCallback, SurfaceHolder.Callback {

    open var isReady = false

    open var isChannelSelected = false

    open var isPlayable = true

    open val streamKey: String = ""

    private val tag = "BasePlayEntity"

    var streamType: Int? = null

    val playingLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val soundLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val loadingLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val recordLive: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }

    val titleLive = MutableLiveData("")
    private val descriptionLive = MutableLiveData("")
    private val subtitleLive = MutableLiveData("")
    val onlineLive = MutableLiveData(false)
    val recordingLive = MutableLiveData(false)
    private val liveFlag = MutableLiveData(true)
    val hintLive = MutableLiveData("")
    private val errorLive = MutableLiveData("")
    val muteLive = MutableLiveData(false)

    private val timeoutLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    private val sessionLive: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val resolutionLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    private val streamLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val liveTypeLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    private val durationLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val signalLive: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }

    val pageHint = MutableLiveData("")
    private val alarmLive = MutableLiveData(false)
    val multiPage = MutableLiveData(false)
    val playingFlag = MutableLiveData(false)
    val audioAllowed = MutableLiveData(false)

    val statusLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    val operatingLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val textLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    private val errorFlagLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    val loadingFlagLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val streamInfoReporter: StreamInfoReporter by lazy { StreamInfoReporter() }
    private val dataLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val alarmLiveA: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val alarmLiveB: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    private val alarmLiveC: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    val isOnline = MutableLiveData(true)
    private val alarmingState = MutableLiveData(false)
    val isOperating = MutableLiveData(false)
    private val busyState = MutableLiveData(false)
    private val stoppedFlag = MutableLiveData(false)
    val operatingText = MutableLiveData("")

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val snapshotManager: SnapshotManager by lazy { SnapshotManager() }
    private val streamSwitcher: StreamSwitcher by lazy { StreamSwitcher() }

    private val streamFlags = StreamFlags()

    private var lastChannel = -1
    private var lastPage = -1
    private var lastState = -1

    // Set once the player reports that playback started
    var readyToStart = false

    private val emptyKey = ""

    var startOnVisible = true

    var hasSurface = false

    var retryOnHint = true

    var autoMute = true

    var isRecording = false
    var isSoundEnabled = false
    var isLoading = false

    open var isFullScreen = false

    var isDisabledFlag = false

    var alarmDialog: AlertDialogBuilder? = null

    open var isShowing: Boolean = false
        set(value) {
            field = value
            // Both branches mirror the value into alarmLive.
            if(!value){
                alarmLive.value = value
            }else{
                alarmLive.value = value
            }

        }

    /**
     * Recomputed whenever any of the four sources changes. A null in any source counts as not
     * ready, because isReadyToPlay compares against true or false exactly.
     */
    val mediatorLive: MediatorLiveData<Boolean> by lazy {
        MediatorLiveData<Boolean>().apply {
            addSource(isOnline) { value = isReadyToPlay() }
            addSource(isOperating) { value = isReadyToPlay() }
            addSource(busyState) { value = isReadyToPlay() }
            addSource(recordingLive) { value = isReadyToPlay() }
        }
    }

    private val hideRunnable = PlaybackRunnable(this,0)

    var supportedStream = false

    var onPlayStart: (() -> Unit)? = null

    /**
     * Starts playback if the device is online and the channel is not recording.
     */
    open fun startPlay() {
        // The "PastDue" text is checked before the online test, so it posts the action runnable
        // even for an offline device.
        if (operatingText.value == "PastDue") {
            handler.post(DeviceActionRunnable(this, 1))
            return
        } else if (!onlineLive.value!! || recordingLive.value != false) {
            return
        }

        playingFlag.value = true
        showLoading()
        player.statusHolder.active = true
        val retryProxyDevice = !player.playing && player.playState != 1
        // The player is restarted only when a status text is pending, or when it is neither
        // playing nor in playState 1. Otherwise the running session is reused.
        if (statusLive.value != "" || retryProxyDevice) {
            player.play()
        }
        onPlayStart?.invoke()
        // The refresh runs 50 ms later, after the start request has been issued.
        handler.postDelayed(DeviceRefreshRunnable( this,1), 50)

        if(player.playing){
            playingLive.value = true
        }

    }

    /**
     * Stops playback, or keeps it marked as playing when the channel can still play.
     */
    override fun onPlayStarted() {
        // This does nothing unless startOnVisible is set. Playback keeps running only when both
        // online flags are true, the channel is not recording and not operating. Every other case
        // falls through to stopPlay.
        if (startOnVisible) {
            if (onlineLive.value == true) {
               operatingLive.value = false
            }
            if (recordingLive.value != true && onlineLive.value!!) {

                if (isOnline.value!!) {
                    if(!isOperating.value!!){
                        playingLive.value = true
                        return
                    }
                }
            }
            stopPlay()
        }
    }

    open fun onPlayClick(view: View) {
        player.prepare()
        if (player.playing || playingLive.value == true) {
            // The frame is captured before stopping, while the player still has a picture.
            // readyToStart tells the capture whether playback had actually started.
            startFrameCapture(readyToStart)
            player.stop()
            playingFlag.value = false
            hideLoading()
            player.statusHolder.active = false
            return
        }
        player.play()
    }

    fun detachPlayer() {
        player.removeCallback(this)
        player.listener = null
    }

    override fun onPlayingChanged(available: Boolean) {
        // Audio is allowed only when none of the three busy flags is set. Each of them throws if
        // it holds null.
        val z2 = available && !operatingLive.value!! && !busyState.value!! && !isOperating.value!!
        audioAllowed.value = z2
    }

    fun updatePlaying(state: Boolean) {
        // Both online flags must be true. Otherwise the requested state is ignored.
        if (onlineLive.value!!) {
            if (isOnline.value!!) {
                playingFlag.value = state
                player.statusHolder.active = state
            }
        }
    }

    fun applyStreamFlags() {
        val p = player
        val handle = p.playHandle
        // channelFunction is changed only when the preference query returns 0 for this handle.
        if (SdkManager.sdk.adjustWindowSplitPercent(handle, 48) == 0) {
            p.channelFunction = 48
        }
    }

    open fun setSoundState(sound: Boolean, showHint: Boolean) {
        // isReady also suppresses NVR auto-start in updateChannelStatus.
        isReady = sound
        muteLive.value = sound
    }

    fun isReadyToPlay(): Boolean {
        return isOnline.value == true && isOperating.value == false && busyState.value == false && recordingLive.value == false
    }

    fun resumeDelayed() {
        // Resuming is skipped when the view does not auto-start. The 20 ms delay lets the current
        // frame finish first.
        if (!startOnVisible) {
            return
        }
        handler.postDelayed(DeviceRunnable(this, 1), 20)
    }

    /**
     * Switches the player to the stream chosen by the stream flags.
     */
    open fun switchStream() {
        // Sub stream wins over the others, and mobile wins over main. With all three false the
        // name still falls back to "sub stream". For example, sub=false, mobile=true, main=true
        // gives "mobile stream".
        val flags = streamFlags
        val sub = flags.subStream
        val main = flags.mainStream
        val mobile = flags.mobileStream
        var name = "sub stream"
        if (!sub) {
            if (mobile) {
                name = "mobile stream"
            } else if (main) {
                name = "main stream"
            }
        }
        // The switch is skipped when the player already uses this stream name, so repeated calls
        // do not reopen the stream.
        if (player.statusHolder.streamType != name) {
            streamSwitcher.applyStream(player, name)
        }
    }

    /**
     * Opens or closes the sound of the current player.
     */
    open fun controlSound(disable: Boolean) {
        val p = player
        // A handle of 0 means there is no open player, so there is nothing to toggle. State is
        // updated only when the native call reports success.
        if (p.playHandle == 0L) {
            return
        }
        Log.d(tag, "[Sound] ctrlSound, close: $disable")
        if (disable) {
            if (PlayFunctionManager.closeSound(p.playHandle)) {
                p.statusHolder.soundOn = false
                soundLive.value = false
            }
        } else if (PlayFunctionManager.openSound(p.playHandle)) {
            p.statusHolder.soundOn = true
            soundLive.value = true
        }

    }

    fun onRecordToggle() {
        if (loadingLive.value == true) {
            hideLoading()
        } else {
            showLoading()
        }
    }

    fun showLoading() {
        val handler = handler
        // Any pending hide is cancelled first so only one timer is live. Each call therefore
        // restarts the 5000 ms auto-hide.
        handler.removeCallbacks(hideRunnable)
        loadingLive.value = true
        handler.postDelayed(hideRunnable, 5000)
    }

    final override fun onFrameReady(handle: Long) {
        statusLive.value = ""
        operatingLive.value = false
        readyToStart = true
        // Stream info polling starts only when loadingFlagLive is true. onPlayStopped disposes it
        // again.
        if (loadingFlagLive.value == true) {
            streamInfoReporter.startPolling(player, liveType, cloudId, PlayInfoCallback(this))
        }
    }

    open fun startFrameCapture(z: Boolean) {
        val manager = snapshotManager
        manager.startCapture(
            player,
            z,
            DeviceTypeUtils.isDoorBell(streamKey),
            null
        )
    }

    open fun stopPlay() {
        playingFlag.value = false
        player.pause()
    }

    override fun onStopped() {
        // playingLive is cleared only when no status text is set, so an error or status overlay
        // keeps the playing state.
        if (statusLive.value == "") {
            playingLive.value = false
        }
        readyToStart = false
        // While operating, the playing flag and spinner are left as they are. The reporter is
        // disposed in every case.
        if (!operatingLive.value!!) {
            if (recordingLive.value != true) {
                playingFlag.value = false
            }
            hideLoading()
        }

        streamInfoReporter.dispose()
    }

    /**
     * Forwards the alarm flags of the device status to the alarm indicators.
     *
     * @param info Device status info
     * @param channel Channel index
     */
    fun updateStatusMessage(
        info: DeviceStatusInfo,
        channel: Int
    ) {

        StatusCallbacks.dispatch(info, channel) { showStatus, showStatusEnd, showAnnouncement ->
            alarmLiveA.value = showStatus
            alarmLiveB.value = showStatusEnd
            alarmLiveC.value = showAnnouncement
        }

        // operatingText is refreshed only with the region delegate enabled. It may become null
        // when the status carries no deviceStatus, and startPlay reads it for "PastDue".
        if (RegionPortDelegate.isEnabled()) {
            val text = info.status?.deviceStatus
            operatingText.value = text
        }
    }

    /**
     * Applies a channel status reported for this channel.
     *
     * @param status        Channel status code
     * @param online        Whether playback may start automatically
     * @param operatingFlag Whether the playing flag is reset
     */
    fun updateChannelStatus(status: Int, online: Boolean, operatingFlag: Boolean) {
        Log.d(
            tag,
            "[" + did + "] [" + cloudId + "] channelNo: " + channelNo + " updateChannelStatus: " + status + " "
        )
        // Unknown codes change nothing. Only -1 and 3 stop the player and mark it unavailable. 0
        // clears the online flag but leaves the player running, and 2 never touches playingFlag.
        when (status) {
            -1 -> {
                isOperating.value = true
                isOnline.value = false
                alarmingState.value = false
                busyState.value = false
                if (operatingFlag) {
                    playingFlag.value = false
                }
                player.stop()
                player.setAvailability {
                    false
                }
                hideLoading()
            }

            0 -> {
                isOperating.value = false
                isOnline.value = false
                alarmingState.value = false
                busyState.value = false
                if (operatingFlag) {
                    playingFlag.value = false
                }
            }

            1 -> {
                isOperating.value = false
                isOnline.value = true
                alarmingState.value = false
                busyState.value = false
                if (online) {
                    val isNvr = DeviceTypeUtils.isNvr(streamKey)
                    supportedStream = isNvr
                    var shouldStart = true
                    // Auto-start is blocked while the channel is selected for recording. Non-NVR
                    // devices always start. NVR devices do not start when isReady is set and
                    // otherwise start if canPlay or autoMute is true.
                    shouldStart = if (recordingLive.value != true) {
                        if (!supportedStream) {
                            true
                        } else {
                            if (isReady) {
                                false
                            } else {
                                canPlay || autoMute
                            }
                        }
                    } else {
                        false
                    }
                    if (shouldStart) playingFlag.value = true
                }
                player.setAvailability {
                    true
                }
            }

            2 -> {
                alarmingState.value = true
                isOperating.value = false
                isOnline.value = true
                busyState.value = false
                player.setAvailability {
                    true
                }
            }

            3 -> {
                isOperating.value = false
                isOnline.value = false
                alarmingState.value = false
                busyState.value = true
                if (operatingFlag) {
                    playingFlag.value = false
                }
                player.stop()
                player.setAvailability {
                    false
                }
                hideLoading()
            }

        }
    }

    open fun applyDeviceStatus(info: DeviceStatusInfo) {
        // The hook runs before onlineLive and isOnline are updated, so overrides still see the
        // previous values.
        onOnlineChanged(info.online)
        onlineLive.value = info.online
        isOnline.value = info.online
        // Going offline always stops playback, whatever the channel status says.
        if (!info.online) {
            playingFlag.value = false
            stopPlay()
        }
        updateStatusMessage(info, channelNo)
    }

    fun updatePageState(currentPage: Int, totalPages: Int) {
        // currentPage is zero-based. Page 0 of 3 shows "1/3" and enables multiPage, while
        // totalPages 0 shows "1/0" with multiPage false.
        pageHint.value = (currentPage + 1).toString() + "/" + totalPages
        multiPage.value = totalPages > 1
    }

    /**
     * Marks the channel as selected when its index is in the given list.
     *
     * @param uids Selected channel indexes
     */
    open fun updateRecordingUIState(uids: List<Int>?) {
        // An empty or null list clears the selection only if this channel was selected, which
        // avoids needless LiveData updates.
        if (uids == null || uids.isEmpty()) {
            if (isChannelSelected) {
                this.isChannelSelected = false
                recordingLive.value = false
            }
        } else {
            val flag = uids.contains(channelNo)
            this.isChannelSelected = flag
            recordingLive.value = flag
            // A channel selected for recording stops its own preview.
            if (flag) {
                player.stop()
            }
        }
    }

    override fun onStatusChanged(state: String) {
        AppUtils.updateLiveState(
                state,
                statusLive,
                operatingLive,
                { type -> textLive.value = type },
                { visible -> if (visible == true) readyToStart = false })
    }

    fun hideLoading() {
        loadingLive.value = false
    }

    /**
     * True when operating or busy. alarmingState is not consulted here.
     */
    fun isOperatingOrAlarming(): Boolean {
        return isOperating.value == true || busyState.value == true
    }

    fun isAlarming(): Boolean {
        return alarmingState.value == true
    }

    fun isBusy(): Boolean {
        // True when operating or selected for recording.
        return isOperating.value == true || recordingLive.value == true
    }

    open fun reconnect() {
        player.reconnect()
    }

    override fun onStopping(handle: Long) {
        controlSound(true)
    }

    open fun onOnlineChanged(online: Boolean) {}

    abstract val liveType: String

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    final override fun surfaceCreated(holder: SurfaceHolder) {
    }

    final override fun surfaceDestroyed(holder: SurfaceHolder) {
    }

    /**
     * Returns the channel label.
     */
    fun getDeviceName(): String {
        // Labels are one-based, so channelNo 0 gives "CH1".
        return "CH" + (channelNo + 1)
    }

    /**
     * All flags default to true, so switchStream picks "sub stream" until sub is cleared.
     */
    class StreamFlags {
        var subStream: Boolean = true
        var mainStream: Boolean = true
        var mobileStream: Boolean = true
    }
}
