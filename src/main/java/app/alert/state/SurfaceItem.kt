package app.alert.state

import android.view.SurfaceHolder
import androidx.lifecycle.MutableLiveData
import app.device.util.DeviceTypeUtils
import app.playback4.PreviewPlayer
import app.util.AppUtils
import app.video.BitUtils
import app.video.getSplitCoverPaths

class SurfaceItem(
    private val name: String,
    override val cloudId: String,
    subtitle: String?,
    private val previewPlayer: PreviewPlayer,
    private val extra: String?
) : BasePlayViewModel(name, cloudId, previewPlayer, 0) {

    /** Set once the full-screen doorbell row for this item has been created. */
    val hasCreated = MutableLiveData(false)

    override fun itemName(): String {
        return name
    }

    override fun itemCloudId(): String {
        return cloudId
    }

    override fun deviceType(): String? {
        return extra
    }

    override fun itemType(): Int {
        return 5
    }

    override fun player(): PreviewPlayer {
        return previewPlayer
    }

    override var isReady: Boolean
        get() = ready
        set(value) { ready = value }

    override fun updateReady(ready: Boolean) {
        this.ready = ready
    }

    /**
     * ready and online sit above init, so init seeds mute with false and online with true.
     */
    private var ready = false

    override val channelNo = 0

    override fun channelIndex(): Int {
        return channelNo
    }

    private var channelSelected = false

    override var isChannelSelected: Boolean
        get() = channelSelected
        set(value) { channelSelected = value }

    override fun updateChannelSelected(selected: Boolean) {
        this.channelSelected = selected
    }

    private var online = true

    override fun updateOnline(online: Boolean) {
        this.online = online
    }

    private var visible = true

    override fun isVisible(): Boolean {
        return visible
    }

    override fun updateVisible(visible: Boolean) {
        this.visible = visible
    }

    override fun entries(): List<BasePlayViewModel>? {
        return null
    }

    private val loadingFlag = MutableLiveData<Boolean>(true)
    /** The full-screen row's progress bar shows while loading and this flag hold. */
    @JvmField
    val showProgress = loadingFlag
    /** The full-screen row's name (the nickname in hintLive) shows while showTitle holds and the row is not collapsed. */
    val showTitle = MutableLiveData(true)
    val title: MutableLiveData<String> get() = hintLive
    /** The cover picture path (titleLive, written by the snapshot and the cover file observer). */
    @JvmField
    val cover = titleLive
    /** The failure text and its flag, as AppUtils.updateLiveState sets them. */
    val statusText: MutableLiveData<String> get() = statusLive
    val showStatus: MutableLiveData<Boolean> get() = operatingLive
    /** false hides the card over the playing video; nothing clears it yet. */
    @JvmField
    val showCard = MutableLiveData(true)
    /** true hides the name and the primary video of the full-screen row; nothing sets it yet. */
    @JvmField
    val collapsed = MutableLiveData(false)

    override fun hintText(): String {
        // A null hint is shown as an empty string.
        return hintLive.value ?: ""
    }

    init {
        // The cover is the top half of the split doorbell picture, or the bottom half by useAltName.
        titleLive.value = if (!previewPlayer.useAltName) BitUtils.getSplitCoverPaths(
            0, AppUtils.userId, name
        )[1]
        else BitUtils.getSplitCoverPaths(
            0, AppUtils.userId, name
        )[2]

        previewPlayer.addCallback(this)

        onlineLive.value = online
        recordingLive.value = channelSelected
        // The item is created already loading and playing, with no alarm.
        loadingLive.value = true
        alarmLive.value = false
        playingFlag.value = true
        hintLive.value = subtitle
        muteLive.value = ready
    }


    override fun startFrameCapture(b: Boolean) {
        snapshotManager.apply {
            // The boolean is passed through unchanged. The doorbell check is based on the device
            // type string in extra.
            startCapture(previewPlayer, b, DeviceTypeUtils.isDoorBell(extra ?: ""), titleLive)
        }
    }

    override fun closeMonitor() {
        // There is no started check here: release and cleanup run on every call.
        super.closeMonitor()
        releaseResources()
        cleanUp()
    }

    /**
     * Surface size changes are ignored.
     */
    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }
}
