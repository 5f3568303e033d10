/*
 * Removes from the fragment's view model every video record whose recordId and diskEventId both
 * match the tapped image node; a null record list does nothing.
 */
package com.module.basicfunction.fragment

import app.playback3.VideoRecord
import app.video.adapter.VideoImageNode

class RecordDeleteHandler(val fragment: BaseVideoLineFragment) : (VideoImageNode) -> Unit {
    override fun invoke(node: VideoImageNode) {
        fragment.viewModel.videoRecordList().value.let {
            it as List<VideoRecord>?
        }?.forEach {
            if (it.recordId == node.videoInfo.recordId && it.diskEventId == node.videoInfo.diskEventId) {
                fragment.viewModel.removeRecord(it)
            }
        }
    }
}
