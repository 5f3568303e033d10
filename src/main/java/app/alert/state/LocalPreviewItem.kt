/*
 * A preview item for a split doorbell picture, reported as item type 3. Its readiness comes from
 * the constructor, and its stream key also serves as its device type. Unlike the other items, it
 * starts with playingFlag false and copies updateOnline into onlineLive. It starts playback only
 * while online, by marking the player pending and opening the monitor 50 ms later on handler, and
 * closing the monitor also releases resources and cleans up.
 */
package app.alert.state

import app.playback4.PreviewPlayer
import app.util.AppUtils
import app.video.BitUtils
import app.video.getSplitCoverPaths

class LocalPreviewItem(
    private val name: String,
    override val cloudId: String,
    private val subtitle: String?,
    private val previewPlayer: PreviewPlayer,
    private var ready: Boolean,
    private val streamKeyValue: String?
) : BasePlayViewModel(name, cloudId, previewPlayer, 0) {

    override fun itemName(): String {
        return name
    }

    override fun itemCloudId(): String {
        return cloudId
    }

    /**
     * A null key reads here as an empty string, while deviceType returns it as null.
     */
    override val streamKey: String get() = streamKeyValue ?: ""

    override fun deviceType(): String? {
        return streamKeyValue
    }

    override fun itemType(): Int {
        return 3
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
        onlineLive.value = online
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

    init {
        // The split doorbell cover: entry 1 is the top half, entry 2 the bottom half.
        descriptionLive.value = BitUtils.getSplitCoverPaths(0, AppUtils.userId, name)[1]
        subtitleLive.value = BitUtils.getSplitCoverPaths(0, AppUtils.userId, name)[2]
        // The cover uses the top half normally and the bottom half when the player asks for it.
        titleLive.value =
            if (!previewPlayer.useAltName) BitUtils.getSplitCoverPaths(
                0, AppUtils.userId, name
            )[1]
            else BitUtils.getSplitCoverPaths(
                0, AppUtils.userId, name
            )[2]

        previewPlayer.addCallback(this)
        onlineLive.value = online
        recordingLive.value = channelSelected
        // Playback is not flagged when the item is created; startPlay sets the flag only while the
        // item is online.
        playingFlag.value = false
        hintLive.value = subtitle
        muteLive.value = ready
    }

    override fun closeMonitor() {
        // Nothing happens before the base class marks the item started, so an item that never
        // started releases nothing.
        if (!started) return
        super.closeMonitor()
        releaseResources()
        cleanUp()
    }

    /**
     * Reads the constructor subtitle rather than hintLive, so later hintLive changes do not show
     * here; a null subtitle gives an empty string.
     */
    override fun hintText(): String {
        return subtitle ?: ""
    }

    override fun startPlay() {
        // Offline items do nothing and keep playingFlag false. The !! relies on onlineLive holding
        // a value, which init sets.
        if (onlineLive.value!!) {
            playingFlag.value = true
            onPlayStart?.invoke()
            previewPlayer.pendingPlay = true
            handler.postDelayed({ openMonitor() }, 50L)
        }
    }

}
