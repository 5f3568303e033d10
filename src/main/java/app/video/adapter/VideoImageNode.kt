package app.video.adapter

import androidx.lifecycle.MutableLiveData

/**
 * As a data class, equals and hashCode include the mutable isSelected, so changing it changes the
 * hash.
 */
data class VideoImageNode(
    val videoInfo: VideoInfo,
    val isPlaying: MutableLiveData<Boolean>,
    val isSelecting: Boolean = false,
    var isSelected: Boolean = false,
) : w0.b() {
    override fun e(): List<w0.b>? = null

}
