package app.alert.state

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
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
import com.chad.library.adapter.base.entity.node.BaseNode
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
    val descriptionLive = MutableLiveData("")
    val subtitleLive = MutableLiveData("")
    val onlineLive = MutableLiveData(false)
    val recordingLive = MutableLiveData(false)
    /** The device's time zone is set (the status' timezoneInitialized), as the combined row state reads it. */
    val liveFlag: MutableLiveData<Boolean> get() = timezoneInitialized
    /** The row's time-zone warning (online, not recording, time zone not set), as the v26 row status binding reads it. */
    val timezoneWarning: MediatorLiveData<Boolean> by lazy(CombinedStateFactory(this))
    val hintLive = MutableLiveData("")
    private val errorLive = MutableLiveData("")
    val muteLive = MutableLiveData(false)

    val timeoutLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    val sessionLive: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val resolutionLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    private val streamLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val liveTypeLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    val durationLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val signalLive: MutableLiveData<Boolean> by lazy { MutableLiveData(true) }

    val pageHint = MutableLiveData("")
    val alarmLive = MutableLiveData(false)
    val multiPage = MutableLiveData(false)
    val playingFlag = MutableLiveData(false)
    val audioAllowed = MutableLiveData(false)

    val statusLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    val operatingLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val textLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    val errorFlagLive: MutableLiveData<String> by lazy { MutableLiveData("") }
    val loadingFlagLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val streamInfoReporter: StreamInfoReporter by lazy { StreamInfoReporter() }
    val dataLive: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val alarmLiveA: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val alarmLiveB: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }
    val alarmLiveC: MutableLiveData<Boolean> by lazy { MutableLiveData(false) }

    @JvmField val onlineFlag = MutableLiveData(true)
    private val alarmingState = MutableLiveData(false)
    @JvmField val operatingFlag = MutableLiveData(false)
    @JvmField val busyFlag = MutableLiveData(false)
    val stoppedFlag = MutableLiveData(false)
    val operatingText = MutableLiveData("")
    val timezoneInitialized = MutableLiveData(true)
    var isTimezoneInitialized: Boolean
        get() = timezoneInitialized.value != false
        set(value) { timezoneInitialized.value = value }

    // Battery and signal decorations of the device row.
    val batteryVisible: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    val batteryText: Lazy<MutableLiveData<String>> = lazy { MutableLiveData("") }
    val batteryIcon: Lazy<MutableLiveData<Drawable?>> = lazy { MutableLiveData<Drawable?>() }
    val batteryColor: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData(0) }
    val signalVisible: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    val signalIcon: Lazy<MutableLiveData<Int>> = lazy { MutableLiveData(0) }

    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }
    val snapshotManager: SnapshotManager by lazy { SnapshotManager() }
    private val streamSwitcher: StreamSwitcher by lazy { StreamSwitcher() }

    val streamFlags = StreamFlags()

    var lastChannel = -1
    var lastPage = -1
    var lastState = -1
    /** Set before the doorbell page opens from full screen, so the preview's stop counts as a page switch. */
    var isSwitchingPage = false
    /** The NVR split mode the full screen opens with ("splitMode"). */
    val currentSplitMode get() = lastState
    /** false hides the row's control panel (the row status binding reads it as a field). */
    @JvmField
    val surveillanceTodo = MutableLiveData(true)
    /** The row shows in the grid layout while true (the row status binding reads it as a field). */
    @JvmField
    val gridMode = MutableLiveData(false)
    /** The row's video hides while its channel is selected for recording (updateRecordingUIState). */
    @JvmField
    val videoHidden = recordingLive
    /** The row's signal icon shows only while signalLive holds true. */
    @JvmField
    val stateIconEnabled: Lazy<MutableLiveData<Boolean>> = lazy { signalLive }
    /** The row's loading spinner gives way to the failure text (operatingLive), which onStopped leaves the spinner under. */
    @JvmField
    val loadingEnabled: LiveData<Boolean> = operatingLive.map { it != true }
    /** The row's failure text (statusLive) shows while AppUtils.updateLiveState sets operatingLive. */
    val tipEnabled: MutableLiveData<Boolean> get() = operatingLive
    /** The row's description line and its option bar (live, full screen, settings) show in the list layout, not in the grid. */
    val descEnabled: LiveData<Boolean> = gridMode.map { it != true }
    val optionVisible: LiveData<Boolean> = gridMode.map { it != true }
    /** The row's cover picture path: snapshots and the device list's cover file observers write titleLive. */
    @JvmField
    val coverUrl = titleLive
    /** The channel row's label, as the NVR channel binding reads it. */
    val channelLabel: String get() = getDeviceName()
    /** True for the last channel row of an NVR (its own background shape); nothing sets it yet. */
    @JvmField
    val lastChannelLive: Lazy<MutableLiveData<Boolean>> = lazy { MutableLiveData(false) }
    /** false hides the channel row's status text; nothing clears it yet. */
    @JvmField
    val visibleLive = MutableLiveData(true)
    /** false hides the title of the full-screen NVR item; nothing clears it yet. */
    @JvmField
    val titleVisible = MutableLiveData(true)
    /** The device is offline (applyDeviceStatus): the video tile shows its offline views. */
    @JvmField
    val offlineLive = MutableLiveData(false)

    // Set once the player reports that playback started
    var readyToStart = false

    val emptyKey = ""

    var startOnVisible = true

    var hasSurface = false

    var retryOnHint = true

    var autoMute = true

    var isRecording = false
    var isSoundEnabled = false
    /** Set while the tile's sound is kept off (e.g. while its preview is swapped into the big view). */
    var muted: Boolean
        get() = !isSoundEnabled
        set(value) { isSoundEnabled = !value }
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
            addSource(onlineFlag) { value = isReadyToPlay() }
            addSource(operatingFlag) { value = isReadyToPlay() }
            addSource(busyFlag) { value = isReadyToPlay() }
            addSource(recordingLive) { value = isReadyToPlay() }
        }
    }

    /** The channel status overlay's names for the readiness to play (mediatorLive). */
    val readyLive: MediatorLiveData<Boolean> get() = mediatorLive
    val toolsVisible: LiveData<Boolean> get() = mediatorLive

    private val hideRunnable = PlaybackRunnable(this,0)

    var supportedStream = false

    var onPlayStart: (() -> Unit)? = null

    /** False for a group row that plays its children instead of its own player. */
    var playSelf = true

    /** Set once startPlay has run. */
    var started = false

    /** True after stopPlay until the next startPlay. */
    var paused = false

    /** A playing row asked to start again once it is shown. */
    var pendingStart = false
    val tagLive = MutableLiveData<String?>("")
    var pendingAction: (() -> Unit)? = null
    private var visibleFlag = true

    // The row as the device list reads it; items override what they know better.
    open fun itemName(): String = did
    open fun itemCloudId(): String = cloudId
    open fun deviceType(): String? = streamKey
    open fun itemType(): Int = 0
    open fun player(): PreviewPlayer = player
    open fun updateReady(ready: Boolean) { isReady = ready }
    open fun channelIndex(): Int = channelNo
    open fun updateChannelSelected(selected: Boolean) { isChannelSelected = selected }
    open fun updateOnline(online: Boolean) { onlineFlag.value = online }
    open fun isVisible(): Boolean = visibleFlag
    open fun updateVisible(visible: Boolean) { visibleFlag = visible }
    open fun entries(): List<BasePlayViewModel>? = null
    override val childNode: MutableList<BaseNode>? get() = entries()?.let { ArrayList<BaseNode>(it) }
    open fun hintText(): String = hintLive.value ?: ""
    open fun updateShowing(b: Boolean) { isShowing = b }
    // the base start, not an override's: LocalPreviewItem's startPlay posts openMonitor
    open fun openMonitor() = startMonitor()
    open fun closeMonitor() = stopPlay()
    open fun switchSound(b: Boolean) = setSoundState(b, false)
    /** A click on the channel status icon starts playback. */
    fun onStatusClick() = startPlay()

    /** A SurfaceView row feeds the player through its holder. */
    open fun bindView(view: View?) {
        (view as? SurfaceView)?.holder?.addCallback(player)
    }

    fun releaseResources() {
        handler.removeCallbacksAndMessages(null)
    }

    fun cleanUp() {
        streamInfoReporter.dispose()
    }

    /**
     * Starts playback if the device is online and the channel is not recording.
     */
    open fun startPlay() = startMonitor()

    private fun startMonitor() {
        // The "PastDue" text is checked before the online test, so it posts the action runnable
        // even for an offline device.
        if (operatingText.value == "PastDue") {
            handler.post(DeviceActionRunnable(this, 1))
            return
        } else if (!onlineLive.value!! || recordingLive.value != false) {
            return
        }

        playingFlag.value = true
        started = true
        paused = false
        showLoading()
        player.statusHolder.active = true
        val retryProxyDevice = !player.playing && !player.pendingPlay
        // The player is restarted only when a status text is pending, or when it is neither
        // playing nor waiting for a pending start. Otherwise the running session is reused.
        if (statusLive.value != "" || retryProxyDevice) {
            player.playIfReady()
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

                if (onlineFlag.value!!) {
                    if(!operatingFlag.value!!){
                        playingLive.value = true
                        return
                    }
                }
            }
            stopPlay()
        }
    }

    open fun onPlayClick(view: View) {
        player.setDefaultConditions()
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
        player.playIfReady()
    }

    fun detachPlayer() {
        player.removeCallback(this)
        player.surfaceHolderCallback = null
    }

    /**
     * Stops playback and lets go of the player when the row is removed.
     */
    fun destroy() {
        stopPlay()
        detachPlayer()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPlayingChanged(available: Boolean) {
        // Audio is allowed only when none of the three busy flags is set. Each of them throws if
        // it holds null.
        val z2 = available && !operatingLive.value!! && !busyFlag.value!! && !operatingFlag.value!!
        audioAllowed.value = z2
    }

    fun updatePlaying(state: Boolean) {
        // Both online flags must be true. Otherwise the requested state is ignored.
        if (onlineLive.value!!) {
            if (onlineFlag.value!!) {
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
        return onlineFlag.value == true && operatingFlag.value == false && busyFlag.value == false && recordingLive.value == false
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
            StreamSwitcher.applyStream(player, name)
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
        paused = true
        player.stop()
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
     * @param resetPlaying Whether the playing flag is reset
     */
    fun updateChannelStatus(status: Int, online: Boolean, resetPlaying: Boolean) {
        Log.d(
            tag,
            "[" + did + "] [" + cloudId + "] channelNo: " + channelNo + " updateChannelStatus: " + status + " "
        )
        // Unknown codes change nothing. Only -1 and 3 stop the player and mark it unavailable. 0
        // clears the online flag but leaves the player running, and 2 never touches playingFlag.
        when (status) {
            -1 -> {
                operatingFlag.value = true
                onlineFlag.value = false
                alarmingState.value = false
                busyFlag.value = false
                if (resetPlaying) {
                    playingFlag.value = false
                }
                player.stop()
                player.setAutoPlayCondition {
                    false
                }
                hideLoading()
            }

            0 -> {
                operatingFlag.value = false
                onlineFlag.value = false
                alarmingState.value = false
                busyFlag.value = false
                if (resetPlaying) {
                    playingFlag.value = false
                }
            }

            1 -> {
                operatingFlag.value = false
                onlineFlag.value = true
                alarmingState.value = false
                busyFlag.value = false
                if (online) {
                    val isNvr = DeviceTypeUtils.isNvr(streamKey)
                    supportedStream = isNvr
                    var shouldStart = true
                    // Auto-start is blocked while the channel is selected for recording. Non-NVR
                    // devices always start. NVR devices do not start when isReady is set and
                    // otherwise start if isPlayable or autoMute is true.
                    shouldStart = if (recordingLive.value != true) {
                        if (!supportedStream) {
                            true
                        } else {
                            if (isReady) {
                                false
                            } else {
                                isPlayable || autoMute
                            }
                        }
                    } else {
                        false
                    }
                    if (shouldStart) playingFlag.value = true
                }
                player.setAutoPlayCondition {
                    true
                }
            }

            2 -> {
                alarmingState.value = true
                operatingFlag.value = false
                onlineFlag.value = true
                busyFlag.value = false
                player.setAutoPlayCondition {
                    true
                }
            }

            3 -> {
                operatingFlag.value = false
                onlineFlag.value = false
                alarmingState.value = false
                busyFlag.value = true
                if (resetPlaying) {
                    playingFlag.value = false
                }
                player.stop()
                player.setAutoPlayCondition {
                    false
                }
                hideLoading()
            }

        }
    }

    open fun applyDeviceStatus(info: DeviceStatusInfo) {
        // The hook runs before onlineLive and onlineFlag are updated, so overrides still see the
        // previous values.
        onOnlineChanged(info.online)
        onlineLive.value = info.online
        onlineFlag.value = info.online
        offlineLive.value = !info.online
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
        return operatingFlag.value == true || busyFlag.value == true
    }

    fun isAlarming(): Boolean {
        return alarmingState.value == true
    }

    fun isBusy(): Boolean {
        // True when operating or selected for recording.
        return operatingFlag.value == true || recordingLive.value == true
    }

    open fun reconnect() {
        player.stop()
        player.playIfReady()
    }

    override fun onStopping(handle: Long) {
        controlSound(true)
    }

    open fun onOnlineChanged(online: Boolean) {}

    open val liveType: String get() = deviceType() ?: ""

    override val itemType: Int get() = itemType()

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
