/*
 * A list item for one channel of a device. It passes its own channel index to the base class and
 * reports item type 7. Readiness, selection, online state and visibility are kept in plain fields,
 * and the init block copies them into the base LiveData along with a tag. Unlike the channel-0
 * items, it does not set playingFlag when created.
 */
package app.alert.state

import app.playback4.PreviewPlayer
import app.util.AppUtils
import app.video.BitUtils
import app.video.getCoverPath

class DeviceItem(
    private val name: String,
    override val cloudId: String,
    subtitle: String?,
    tag: String?,
    private val previewPlayer: PreviewPlayer,
    private val index: Int,
    private val extra: String?
) : BasePlayViewModel(name, cloudId, previewPlayer, index) {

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
        return 7
    }

    override fun player(): PreviewPlayer {
        return previewPlayer
    }

    /**
     * isReady and updateReady both write the same ready field. init copies that field into
     * muteLive once, so later changes do not reach muteLive.
     */
    override var isReady: Boolean
        get() = ready
        set(value) { ready = value }

    override fun updateReady(ready: Boolean) {
        this.ready = ready
    }

    private var ready = false

    override fun channelIndex(): Int {
        return index
    }

    private var channelSelected = false

    override var isChannelSelected: Boolean
        get() = channelSelected
        set(value) { channelSelected = value }

    override fun updateChannelSelected(selected: Boolean) {
        this.channelSelected = selected
    }

    /**
     * updateOnline writes only this field. onlineLive keeps the value copied in init.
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

    override fun hintText(): String {
        return hintLive.value ?: ""
    }

    init {
        // The cover picture of this item's own channel, unlike the channel-0 items.
        titleLive.value = BitUtils.getCoverPath(index, AppUtils.userId, name)
        previewPlayer.addCallback(this)

        onlineLive.value = online
        recordingLive.value = channelSelected
        loadingLive.value = true
        alarmLive.value = false

        hintLive.value = subtitle
        tagLive.value = tag
        muteLive.value = ready
    }
}
