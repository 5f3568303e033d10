package app.alert.state

import app.playback4.PreviewPlayer
import app.util.AppUtils
import app.video.BitUtils
import app.video.getCoverPath
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * A camera row of the device list (item type 0): one device played on its own channel 0.
 */
class CloudDeviceItem(
    did: String,
    cloudId: String,
    name: String?,
    player: PreviewPlayer,
    soundState: Boolean,
    val devType: String
) : BasePlayViewModel(did, cloudId, player, 0) {

    override val streamKey: String get() = devType

    override val liveType: String get() = devType

    override val itemType: Int get() = 0

    override val childNode: MutableList<BaseNode>? get() = null

    init {
        // The row shows the name (hintLive) over the cover picture of channel 0 (titleLive).
        hintLive.value = name ?: ""
        titleLive.value = BitUtils.getCoverPath(0, AppUtils.userId, did)
        player.addCallback(this)
        setSoundState(soundState, false)
    }
}
