/*
 * Loads a thumbnail bitmap, keyed by videoScaleId, for each record the view model says has one,
 * then hands the whole map to the timeline view in one call. Records that share a videoScaleId
 * keep the last bitmap loaded.
 */
package com.module.basicfunction.fragment

import android.graphics.Bitmap
import app.playback3.VideoRecord
import java.util.HashMap

class ThumbnailLoader(val fragment: BaseVideoLineFragment) : (List<VideoRecord>) -> Unit {
    override fun invoke(records: List<VideoRecord>) {
        val thumbs = HashMap<String, Bitmap>()
        records.forEach {
            if (fragment.viewModel.isThumbnailAvailable(it)) {
                thumbs[it.videoScaleId] = fragment.viewModel.loadThumbnail(fragment.requireActivity(), it.fileName)
            }
        }
        fragment.binding.timeLineView.setThumbs(thumbs)
    }
}
