package app.alert.state

import androidx.lifecycle.MutableLiveData
import app.playback4.PreviewPlayer
import app.video.BitUtils
import app.video.getCoverPath
import app.util.AppUtils

class CloudItem(
    private val name: String,
    override val cloudId: String,
    subtitle: String?,
    private val previewPlayer: PreviewPlayer,
    private val extra: String?
) : BasePlayViewModel(name, cloudId, previewPlayer, 0) {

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
        return 4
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

    private var ready = false

    override fun channelIndex(): Int {
        // This item always reports channel 0.
        return 0
    }

    private var channelSelected = false

    override var isChannelSelected: Boolean
        get() = channelSelected
        set(value) { channelSelected = value }

    override fun updateChannelSelected(selected: Boolean) {
        this.channelSelected = selected
    }

    /**
     * online sits above init, so onlineLive starts true.
     */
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

    private val loadingFlag = MutableLiveData<Boolean>(false)
    /** The full-screen row's progress bar shows while loadingLive and this flag hold. */
    @JvmField
    val progressEnabled = loadingFlag
    @JvmField
    val showProgress = loadingLive
    /** The full-screen row's name (the nickname in hintLive) shows while showName holds and nameHidden does not. */
    val showName = MutableLiveData(true)
    /** true hides the full-screen row's name; nothing sets it yet. */
    @JvmField
    val nameHidden = MutableLiveData(false)
    /** The failure text and its flag, as AppUtils.updateLiveState sets them. */
    val message: MutableLiveData<String> get() = statusLive
    val messageVisible: MutableLiveData<Boolean> get() = operatingLive

    override fun hintText(): String {
        // A null hint is shown as an empty string.
        return hintLive.value ?: ""
    }

    init {
        // The cover picture of channel 0 (the name argument is the device id).
        titleLive.value = BitUtils.getCoverPath(0, AppUtils.userId, name)
        previewPlayer.addCallback(this)
        onlineLive.value = online
        recordingLive.value = channelSelected
        // The item is created loading and playing, with no alarm, and mute comes from ready, which
        // is false.
        loadingLive.value = true
        alarmLive.value = false
        playingFlag.value = true
        hintLive.value = subtitle
        muteLive.value = ready
    }
}
