/*
 * Refreshes the live channel entities from device status once the fragment's view is resumed.
 * Privacy and status flags are pushed into every entity first. Then each channel's previewIndex
 * sets the entity's state flags, messages and auto-play condition, and playback starts only for
 * ready, visible channels. If any channel has no camera, entities that are not playing or paused
 * are moved to the front, and the view model is notified when the order changed. The HD flag and
 * share button follow from the no-camera count.
 */
package nvr.live.callbacks

import androidx.lifecycle.Lifecycle
import callbacks.StatusCallbacks
import app.device.state2.AlwaysFalseSupplier
import app.device.state2.AlwaysTrueSupplier
import app.device.state2.FalseSupplier
import app.device.state2.FlagsSetter
import app.device.state2.LiveChannelPlayEntity
import app.device.state2.TrueSupplier
import app.event.ValueHolder
import util.ResourceUtils
import com.module.basicfunction.R
import com.module.nvr.live.NvrLiveFragment
import com.tencent.mars.xlog.Log

class ChannelStatusUpdater(
    private val fragment: NvrLiveFragment,
) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        // Below RESUMED nothing is updated, and the status is only applied on a later call.
        if (
            !fragment
                .viewLifecycleOwner
                .lifecycle
                .currentState
                .isAtLeast(Lifecycle.State.RESUMED)
        ) {
            return
        }

        run {
            val status =
                fragment.nvrViewModel.deviceStatusInfo
            status?.let {
                for (entity in fragment.viewModel.entities) {
                    // Privacy is on only if this channelNo is in the privacy list; a missing
                    // status or list counts as off.
                    entity.setPrivacyMode(
                        status.status?.privacy?.any {
                            entity.channelNo == it
                        } ?: false
                    )
                    StatusCallbacks.dispatch(
                        status,
                        entity.channelNo,
                        FlagsSetter(entity)
                    )
                }
            }
        }
        val viewModel = fragment.viewModel

        var offlineCount = 0
        for ((index, entity) in viewModel.entities.withIndex()) {
            // The range is inclusive: with visibleStart 2 and visibleEnd 5, indices 2 to 5 are
            // showing.
            val showing =
                index <= viewModel.visibleEnd && viewModel.visibleStart <= index

            // An entity with no channelMap entry, or any entity when deviceGroup is null, is left
            // unchanged and not counted.
            viewModel.deviceGroup?.channelMap?.get(
                entity.channelLabel
            )?.let { channelState ->
                Log.d(
                    "LiveChannelPlayEntity",
                    "[${
                        entity.streamTag
                    }] channelNo: ${
                        entity.channelNo
                    } updateChannelStatus: ${
                        channelState.previewIndex
                    } ",
                )
                // The local names differ from the fields they hold: playingStateFlag is
                // pausedLive, pausedStateFlag is stoppedLive, resumingStateFlag is readyLive and
                // runningStateFlag is playingLive.
                val realStatusLive = entity.deviceStatusText
                val playingStateFlag = entity.pausedLive
                val pausedStateFlag = entity.stoppedLive
                val resumingStateFlag = entity.readyLive
                val runningStateFlag = entity.playingLive
                val cameraController = entity.controller

                // -1 and 3 show the no-camera text, 0 is offline
                when (channelState.previewIndex) {
                    -1 -> {
                        // -1: only playingLive is set, and auto-play becomes FalseSupplier.
                        runningStateFlag.value = true
                        resumingStateFlag.value = false
                        pausedStateFlag.value = false
                        playingStateFlag.value = false
                        entity.messageLive.value = ""
                        cameraController.stop()
                        entity.offlineLive.value = false
                        realStatusLive.value =
                            ResourceUtils.getString(R.string.device_no_camera, null)
                        cameraController.setAutoPlayCondition(
                            FalseSupplier
                        )
                    }

                    // 0: all four flags are cleared, while the auto-play condition and
                    // deviceStatusText stay as they were.
                    0 -> {
                        runningStateFlag.value = false
                        resumingStateFlag.value = false
                        pausedStateFlag.value = false
                        playingStateFlag.value = false
                        cameraController.stop()
                        entity.messageLive.value =
                            ResourceUtils.getString(
                                R.string.device_offline,
                                null
                            )
                        entity.offlineLive.value = true
                    }

                    // 1: only readyLive is set; playback starts now just for a visible entity that
                    // canStartPlaying, and otherwise only the TrueSupplier condition is set.
                    1 -> {
                        runningStateFlag.value = false
                        resumingStateFlag.value = true
                        pausedStateFlag.value = false
                        playingStateFlag.value = false
                        if (
                            entity.canStartPlaying() &&
                            showing
                        ) {
                            cameraController.playIfReady()
                        }
                        cameraController.setAutoPlayCondition(
                            TrueSupplier
                        )
                    }

                    // 2: readyLive and stoppedLive are set, nothing is started, and the condition
                    // becomes AlwaysTrueSupplier.
                    2 -> {
                        runningStateFlag.value = false
                        resumingStateFlag.value = true
                        pausedStateFlag.value = true
                        playingStateFlag.value = false
                        cameraController.setAutoPlayCondition(
                            AlwaysTrueSupplier
                        )
                    }

                    // 3: the same as -1, except that pausedLive is the flag set and the condition
                    // is AlwaysFalseSupplier.
                    3 -> {
                        runningStateFlag.value = false
                        resumingStateFlag.value = false
                        pausedStateFlag.value = false
                        playingStateFlag.value = true
                        entity.messageLive.value = ""
                        cameraController.stop()
                        entity.offlineLive.value = false
                        realStatusLive.value =
                            ResourceUtils.getString(R.string.device_no_camera, null)
                        cameraController.setAutoPlayCondition(
                            AlwaysFalseSupplier
                        )
                    }
                }
                // Only -1 and 3 are counted, so offline channels (0) do not raise offlineCount.
                when (channelState.previewIndex) {
                    -1,
                    3 -> {
                        ++offlineCount
                    }
                }
            }
        }

        if (offlineCount > 0) {
            val activatedEntities =
                ArrayList<LiveChannelPlayEntity>()
            for (entity in viewModel.entities) {
                if (entity.isPlayingOrPaused()) {
                    activatedEntities.add(entity)
                }
            }
            val inactiveEntities =
                ArrayList<LiveChannelPlayEntity>()
            for (entity in viewModel.entities) {
                if (!entity.isPlayingOrPaused()) {
                    inactiveEntities.add(entity)
                }
            }
            // Inactive entities come first, then playing or paused ones, each group in its old
            // order, so [A playing, B, C] becomes [B, C, A].
            val allEntities = ArrayList<LiveChannelPlayEntity>()
            allEntities.addAll(inactiveEntities)
            allEntities.addAll(inactiveEntities.size, activatedEntities)

            var updateListNeeded = false
            // Both lists hold the same entities, so indices line up and one mismatch means the
            // order changed; with [B, C, A] already in place no rewrite happens.
            for ((index, entity) in viewModel.entities.withIndex()) {
                if (allEntities[index] != entity) {
                    updateListNeeded = true
                    break
                }
            }

            // Only a changed order rewrites the list in place and posts a new ValueHolder to
            // resultLiveData.
            if (updateListNeeded) {
                viewModel.entities.clear()
                viewModel.entities.addAll(allEntities)
                viewModel.resultLiveData.value = ValueHolder(Unit)
            }
        }

        // This is true while offlineCount is below size minus one: with 4 channels, 2 no-camera
        // gives 2 < 3, true, and 3 gives false; an empty list gives false.
        viewModel.hdFlag.value =
            offlineCount < viewModel.entities.size - 1

        // This is called last, after the list order and flags are settled.
        fragment.updateShareButton()
    }
}
