package app.alert.state

import app.playback4.PreviewPlayer
import app.util.AppUtils
import app.video.BitUtils
import app.video.getCoverPath
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * One channel of an NVR (item type 2): shown in the NVR's pager, or as a row of its own while the
 * NVR is expanded.
 */
class LocalDeviceItem(
    did: String,
    cloudId: String,
    soundState: Boolean,
    player: PreviewPlayer,
    channelName: String?,
    channelNo: Int,
    val devType: String
) : BasePlayViewModel(did, cloudId, player, channelNo) {

    override val streamKey: String get() = devType

    override val liveType: String get() = devType

    override val itemType: Int get() = 2

    override val childNode: MutableList<BaseNode>? get() = null

    init {
        // The channel row shows its name (subtitleLive; a channel without one by its label, CH1 for
        // channel 0) over its channel's cover picture (titleLive).
        subtitleLive.value = channelName ?: getDeviceName()
        titleLive.value = BitUtils.getCoverPath(channelNo, AppUtils.userId, did)
        player.addCallback(this)
        setSoundState(soundState, false)
    }
}
