/*
 * Marks whether a reported video record is playing and redraws its list item, for the shown
 * channel only (date holds its key). It walks the child image nodes of every time node in
 * nodesLive. Within each time node it stops at the first matching image node.
 */
package app.playback.callbacks

import app.playback3.VideoRecord
import app.device.state2.PlayerState
import app.video.adapter.VideoImageNode
import app.video.adapter.VideoTimeNode
import com.module.basicfunction.fragment.BaseVideoLineFragment

internal class VideoListItemRefresher(
    private val date: String,
    private val fragment: BaseVideoLineFragment
) : (VideoRecord) -> Unit {
    override fun invoke(p1: VideoRecord) {
        if (date == fragment.actViewModel.currentChannel) {
            // Nothing happens while the node list has no value.
            val value = fragment.viewModel.nodesLive.value
            if (value != null) {
                for (obj in value) {
                    if (obj is VideoTimeNode) {
                        // Time nodes without children are skipped.
                        obj.childNodes?.run {
                            for (baseNode in this) {
                                if (baseNode is VideoImageNode) {
                                    // A node matches when recordId equals its recordId and the disk
                                    // event ids agree.
                                    if (p1.recordId == baseNode.videoInfo.recordId && p1.diskEventId == baseNode.videoInfo.diskEventId) {
                                        // A record is playing when its start time equals that of
                                        // the player's current event. playerState must hold a
                                        // value here.
                                        p1.isPlaying = (p1.startTime == (fragment.actViewModel.playerState.value!! as PlayerState).event.value?.startTime)
                                        // p1 is updated at once, while postValue hands the flag to
                                        // the node's observers later, on the main thread.
                                        baseNode.isPlaying.postValue(p1.isPlaying)
                                        fragment.videoAdapter.let {
                                            // The node's adapter position is looked up at this
                                            // moment, so the row that holds it is redrawn.
                                            it.notifyItemChanged(it.getItemPosition(baseNode))
                                        }
                                        // break leaves only the inner loop, so image nodes under
                                        // later time nodes are still checked.
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
