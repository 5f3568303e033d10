/*
 * Applies a day's record query result to the view model. With no records, every channel in
 * mDirtyFlags is set looping with a no-video subtitle and the count becomes zero. Otherwise
 * records are grouped by channel, each channel's elapsedText and buffering are updated, and the
 * current channel's list, count and change notifications are published. Loading is cleared in both
 * paths.
 */
package app.video.viewmodel

import androidx.lifecycle.MutableLiveData
import com.module.basicfunction.R
import com.module.basicfunction.viewmodel.BaseVideoLineViewModel
import app.playback3.RecordByDayResponse
import app.playback3.VideoRecord
import util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils

class DayRecordsLoadedHandler(private val viewModel: BaseVideoLineViewModel) :
    (RecordByDayResponse) -> Unit {
    override fun invoke(p1: RecordByDayResponse) {
        viewModel.cacheDirPath =
            viewModel.buildCachePath(viewModel.getApplication(), "")
        if (p1.videoRecords.isNullOrEmpty()) {
            viewModel.viewState.mDirtyFlags.forEach {
                it.value.looping.postValue(true)
                it.value.subtitle.postValue(ResourceUtils.getString(R.string.ipc_no_video_found, null))
            }
            viewModel.recordCountLive.postValue(0)
            viewModel.loadingLive.postValue(false)
        } else {
            viewModel.viewState.currentPlayer.value!!.looping.postValue(true)
            // For example, records on channels 1, 1 and 2 give {1: [r1, r2], 2: [r3]}, keeping
            // response order within each group.
            val timeVideoGroups = p1.videoRecords.orEmpty().groupBy({ it.channel }, { it })
            timeVideoGroups.forEach { channelVideoEntry ->
                if (channelVideoEntry.value.isNotEmpty() &&
                    (!viewModel.viewState.mOnRecordClick || channelVideoEntry.key != viewModel.viewState.mOnFullscreenClick)
                ) {
                    // elapsedText gets the start time of the last record in the group, which is r2
                    // for channel 1 in the example above.
                    viewModel.viewState.mDirtyFlags[channelVideoEntry.key]!!.elapsedText
                        .postValue(channelVideoEntry.value[channelVideoEntry.value.size - 1].startTime)
                }
                // Buffering is posted only when a forced refresh is set, the screen is landscape,
                // or the group is not the current channel.
                if (viewModel.forceRefreshLive.value == true ||
                    ScreenUtils.isLandscape() ||
                    viewModel.viewState.currentChannelId != channelVideoEntry.key
                ) {
                    viewModel.viewState.mDirtyFlags[channelVideoEntry.key]!!.buffering.postValue(
                        channelVideoEntry.value.isNotEmpty()
                    )
                }
                // Only the current channel's records reach dayRecordsLive, recordCountLive,
                // applyDayRecords and notifyRecordsChanged; if that channel is absent from the
                // response, its player stays looping.
                if (channelVideoEntry.key == viewModel.viewState.currentChannelId) {
                    viewModel.viewState.currentPlayer.value!!.looping.postValue(false)
                    (viewModel.dayRecordsLive as MutableLiveData<List<VideoRecord>>).postValue(channelVideoEntry.value)
                    viewModel.recordCountLive.postValue(channelVideoEntry.value.size)
                    viewModel.applyDayRecords(channelVideoEntry.value)
                    viewModel.notifyRecordsChanged(channelVideoEntry.value)
                }
            }
            viewModel.loadingLive.postValue(false)
        }
    }
}
