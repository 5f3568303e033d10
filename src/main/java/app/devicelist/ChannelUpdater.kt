/*
 * Rebuilds an NVR list entry's channel children from a channel list, reusing the old child entry
 * and the registered player for each channel number and creating either one when it is missing.
 * Every channel gets sound state, device-type flags and stream type. Only enabled channels go into
 * allItems and channelItems. The first enabled channel also rebinds the NVR entry itself to that
 * channel's player, moving the player callback and copying its flags. The other enabled channels
 * collect in a working list that is appended to childEntries, and refreshList runs last.
 */
package app.devicelist

import app.alert.state.BasePlayViewModel
import app.alert.state.LocalDeviceItem
import app.alert.state.NvrItem
import app.device.db.Channel
import app.playback4.PlayerRegistry
import app.playback4.PreviewPlayer
import channel.ChannelUtils
import app.video.BitUtils
import com.tencent.mars.xlog.Log

/**
 * Builds a PreviewPlayer with empty third and fourth arguments and registers it under the (did,
 * channelNo) key, replacing any player already stored for that key.
 */
fun createSubStream(
    channelNo: Int,
    uid: String,
    did: String
): PreviewPlayer {
    val player = PreviewPlayer(
        uid,
        did,
        "",
        "",
        channelNo,
        "sub stream"
    )
    val streamKey = PlayerRegistry.PlayerKey(did, channelNo)
    PlayerRegistry.players[streamKey] = player

    return player
}

/**
 * A channel with no right value counts as enabled. Otherwise BitUtils.hasFlag(right, 1) decides.
 */
fun isChannelEnabled(channel: Channel): Boolean {
    return if (channel.right != null) {
        BitUtils.hasFlag(channel.right!!, 1)
    } else {
        true
    }
}

fun updateNvrItem(
    nvrEntity: NvrItem,
    uid: String,
    did: String,
    cloudId: String,
    soundState: Boolean,
    devType: String,
    channels: List<Channel>,
    expand: Boolean,
    wireless: Boolean
) {
    // Copies the current channel items before channelItems is cleared below, so that old entries
    // can still be found by channel number and reused.
    val oldChildList: MutableList<BasePlayViewModel> = ArrayList<BasePlayViewModel>()
    val oldAllList = nvrEntity.channelItems
    oldChildList.addAll(oldAllList)

    var hasChanged = false
    val allList = nvrEntity.allItems
    allList.clear()
    val childList = nvrEntity.channelItems
    childList.clear()
    val tmpList = nvrEntity.childEntries
    // localTmpList collects every enabled channel after the first one and is appended to
    // childEntries after the loop.
    val localTmpList = androidx.appcompat.graphics.drawable.ListItems.clearForRebuild(tmpList)
    // Holds every enabled channel's entry in channel order; after the loop it fills both allItems
    // and channelItems.
    val backupChildList: MutableList<BasePlayViewModel> = ArrayList<BasePlayViewModel>()

    // Scans from the end for the index of the last enabled channel; it stays -1 when no channel is
    // enabled.
    var lastValidIndex: Int = -1
    for (i in channels.indices.reversed()) {
        val channel = channels[i]
        if (!isChannelEnabled(channel)) {
            continue
        }
        lastValidIndex = i
        break
    }

    // indexId records the first enabled index; foundIndexId makes sure it is set only once.
    var indexId: Int = -1
    var foundIndexId = false
    channels.forEachIndexed { index, model ->
        var playEntity: LocalDeviceItem? = null
        val channelNo = ChannelUtils.parseChannel(model.chnId)
        // Looks up the player by channel number and did, and registers a new sub stream player
        // only when none is found.
        var playModel = PlayerRegistry.findPlayer(channelNo, did)
        if (playModel == null) {
            playModel = createSubStream(
                channelNo, uid, did
            )
        }
        // Reusing the old entry keeps its state across rebuilds. When several old entries share a
        // channel number, the first one wins.
        playEntity = oldChildList.firstOrNull {
            it.channelNo == channelNo
        } as LocalDeviceItem?
        if (playEntity == null) {
            playEntity = LocalDeviceItem(
                did,
                cloudId,
                soundState,
                playModel,
                model.chnName,
                channelNo,
                devType
            )
        }

        // Runs for disabled channels too, before the enabled check.
        playEntity.setSoundState(soundState, expand)

        // A channel without a device type gets flagged
        val devType = model.devType
        // Wireless devices use busyFlag and wired devices use operatingFlag. Flags are only set to
        // true here, so an entry that now has a type keeps its earlier value.
        if (wireless) {
            if (devType.isNullOrEmpty()) {
                playEntity.busyFlag.value = true
            }
        } else {
            if (devType.isNullOrEmpty()) {
                playEntity.operatingFlag.value = true
            }
        }
        val right = model.right
        // DeviceListRefreshAction compares this value with the channel's right to decide whether a
        // rebuild is due.
        playEntity.streamType = right

        // Example: with 4 channels and the last enabled one at index 2, index 2 is marked. With
        // none enabled the target is -1, so nothing is marked.
        if (index == lastValidIndex) {
            playEntity.dataLive.postValue(true)
        }

        // A disabled channel ends here, after its flags were set, and is added to no list.
        if (!isChannelEnabled(model)) {
            return@forEachIndexed
        }
        // Example: with channels [off, on, on, off], indexId is 1, backupChildList holds entries 1
        // and 2, localTmpList holds entry 2, and entry 2 also gets dataLive.
        if (!foundIndexId) {
            foundIndexId = true
            indexId = index
        }
        backupChildList.add(playEntity)
        if (index != indexId) {
            localTmpList.add(playEntity)
            return@forEachIndexed
        }

        // Detaches the NVR entry from its previous player before rebinding, so that the old player
        // stops calling back into it.
        nvrEntity.device.removeCallback(nvrEntity)
        nvrEntity.device.surfaceHolderCallback = null
        nvrEntity.channelId = channelNo

        // Copies the first enabled channel's online, operating and recording state onto the NVR
        // entry.
        nvrEntity.onlineFlag.value = playEntity.onlineFlag.value

        nvrEntity.operatingFlag.value = playEntity.operatingFlag.value
        nvrEntity.recordingLive.value = playEntity.recordingLive.value

        // The entry is registered on the new player only after it is assigned as the device, which
        // mirrors the detach order above.
        nvrEntity.device = playModel
        playModel.addCallback(nvrEntity)
        playModel.surfaceHolderCallback = nvrEntity
    }

    allList.addAll(backupChildList)
    childList.addAll(backupChildList)

    tmpList.addAll(localTmpList)
    nvrEntity.setSoundState(soundState, expand)
    // The result of refreshList is used only in the log line.
    hasChanged = nvrEntity.refreshList()
    Log.e(
        "TAG",
        "updateNvrItem hasChanged: $hasChanged  size: ${childList.size}  childList.size: ${backupChildList.size}  channels.size: ${channels.size}  expanded: $expand  did: $did"
    )
}
