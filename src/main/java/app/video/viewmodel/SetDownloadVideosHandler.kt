/*
 * Turns video records into the two-level download list. Records are grouped by hour, and each
 * record becomes a DownloadFileNode under an hour VideoTimeNode. Both levels are kept newest
 * first, and the finished list is posted to fileListLive; an empty input posts an empty list.
 */
package app.video.viewmodel

import app.video.adapter.DownloadFileNode
import app.video.adapter.VideoInfo
import app.video.adapter.VideoTimeNode
import com.module.basicfunction.viewmodel.BaseDownloadFileViewModel
import com.tencent.mars.xlog.Log
import app.playback3.VideoRecord
import app.devicesettings.ui.ThumbnailInfo
import com.chad.library.adapter.base.entity.node.BaseNode

class SetDownloadVideosHandler(private val viewModel: BaseDownloadFileViewModel) :
    (List<VideoRecord>) -> Unit {
    override fun invoke(records: List<VideoRecord>) {
        val nodes = ArrayList<VideoTimeNode>()
        // The key is the first two characters of startTime, so a start time of 14:32:05 falls in
        // group 14; a startTime shorter than two characters throws
        // StringIndexOutOfBoundsException.
        val timeVideoGroups = records.groupBy({ it.startTime.substring(0, 2) }, { it })

        timeVideoGroups.forEach { timeVideoEntry ->
            val videoNodes = arrayListOf<BaseNode>()
            timeVideoEntry.value.forEach { video ->
                if (video.isPlaying)
                Log.d(viewModel.tag, "______setDownloadVideos playingRecord: ${video.startTime}")
                videoNodes.apply {
                    add(
                        DownloadFileNode(
                            VideoInfo(
                                video.recordId,
                                video.diskEventId,
                                video.fileSize,
                                video.startDate,
                                video.startTime,
                                video.endDate,
                                video.endTime,
                                video.duration ?: "",
                                ThumbnailInfo(
                                    viewModel.devInfo.cloudId,
                                    viewModel.devInfo.maxChannels,
                                    video.startDate,
                                    video.recordId,
                                    video.startTime,
                                    video.diskEventId
                                ),
                                video.streamType,
                                video.recordType,
                                video.csThumbnailUrl ?: ""
                            ),
                            video.isPlaying,
                            viewModel.devInfo.deviceName
                        )
                    )
                    // The child list is re-sorted after each add, so it is in descending
                    // start-time order once the group is done.
                    if (size > 1)
                        sortWith(DownloadFileNodeComparator<BaseNode>())
                }
            }
            // Group 14 gets the title 14:00; titles compare as strings, so 14:00 sorts ahead of
            // 09:00.
            nodes.add(VideoTimeNode("${timeVideoEntry.key}:00", videoNodes))
            if (nodes.size > 1)
                nodes.sortWith(VideoTimeNodeComparator<VideoTimeNode>())
        }
        // postValue lets this run off the main thread, and observers receive the list later on the
        // main thread.
        viewModel.fileListLive.postValue(nodes)
    }
}
