/*
 * Wraps one recording as a leaf node for the recordings grid, with a shared playing flag and
 * selection state.
 */
package app.video.adapter

import androidx.lifecycle.MutableLiveData
import com.chad.library.adapter.base.entity.node.BaseNode

data class VideoImageNode(
    val videoInfo: VideoInfo,
    val isPlaying: MutableLiveData<Boolean>,
    val isSelecting: Boolean = false,
    var isSelected: Boolean = false,
) : BaseNode() {
    override val childNode: MutableList<BaseNode>? get() = null
    val info: VideoInfo get() = videoInfo
    /**
     * Alias of isSelected; setting either changes equality, since isSelected is a data-class
     * property.
     */
    var isSelect: Boolean
        get() = isSelected
        set(value) { isSelected = value }

}
