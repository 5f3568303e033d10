/*
 * Handles a tap on a timeline image node. It sets the player title to the activity view model's
 * year, month and day plus the node's start time, and marks only that node as playing in the
 * timeline. It also flags the matching entries in the record list.
 */
package com.module.basicfunction.fragment

import com.tencent.mars.xlog.Log
import app.device.state2.PlayerState
import app.playback3.VideoRecord
import app.video.adapter.VideoImageNode
import app.video.adapter.VideoTimeNode

class VideoNodeClickHandler(val fragment: BaseVideoLineFragment) : (VideoImageNode) -> Unit {
    override fun invoke(videoNode: VideoImageNode) {
        fragment.actViewModel.playerState.value.let {
            it as PlayerState
        }.title.value = fragment.actViewModel.run {
            "${year}-${month}-${day} ${videoNode.videoInfo.startTime}"
        }
        // Only the clicked node is marked as playing.
        fragment.viewModel.timelineNodes.value?.forEach { parent ->
            if (parent is VideoTimeNode) {
                parent.childNodes?.forEach { child ->
                    if (child is VideoImageNode) {
                        child.isPlaying.apply {
                            if (value == true) {
                                // postValue delivers on the main thread later, and a second post
                                // before delivery replaces the first, so a node that was already
                                // playing ends up true.
                                postValue(false)
                            }
                            if (child == videoNode) {
                                postValue(true)
                            }
                        }
                    }
                }
            }
        }

        fragment.viewModel.videoRecordList().value.let {
            it as List<VideoRecord>?
        }?.forEach {
            // Records are matched by startTime alone, so every record with that start time is
            // marked playing.
            it.isPlaying = it.startTime == videoNode.videoInfo.startTime
            if (it.isPlaying) {
                Log.d(fragment.TAG, "______click videoRecord: ${it.startTime}")
            }
        }
    }
}
