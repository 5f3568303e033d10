/*
 * Reacts to recording start and stop events for the playback screen. On start it stores the
 * snapshot and video paths in the view model and starts the on-screen chronometer. On stop it
 * reads the timer text before anything else, then stops the timer and resets the stored base. If a
 * snapshot path was kept, it builds a RecordEvent from the video file's measured duration and
 * paths, and posts it on the EventBus only when the file exists.
 */
package com.module.nvr.playback

import android.os.SystemClock
import com.module.nvr.databinding.FragmentNvrPlaybackBinding
import sellevia.EventBus
import app.record.RecordEvent
import app.record.RecordEventData
import com.blankj.utilcode.util.FileUtils
import app.video.RecordUtil

/**
 * 录像开始与结束的监听器
 */
class RecordEventListener(private val fragment: NvrPlaybackFragment) : Function1<Any, Unit> {
    /**
     * 处理录像开始与结束事件
     * @param data
     */
    override fun invoke(data: Any) {
        val record = data as RecordEventData
        val isStart = record.start

        var duration: CharSequence? = null

        fragment.apply {
            if (!isStart) {
                // Captured before the timer is stopped so that the stop check below sees the
                // elapsed text.
                duration = binding.playbackLayoutBinding.timer.text
            }
            viewModel
            (viewModel as NvrPlaybackViewModel).recordingState.value = isStart
            val path = record.picPath

            if (isStart){
                // A missing or empty snapshot path is stored as "", which later blocks the end
                // event.
                if(!path.isNullOrEmpty()){
                    (viewModel as NvrPlaybackViewModel).pendingText = path
                }else {
                    (viewModel as NvrPlaybackViewModel).pendingText = ""
                }
                (viewModel as NvrPlaybackViewModel).userTag = record.videoPath ?: ""
                // A non-zero playTime resumes the chronometer from that stored base. Otherwise
                // counting starts from now.
                if ((viewModel as NvrPlaybackViewModel).playTime.value != 0L){
                    (binding as FragmentNvrPlaybackBinding).playbackLayoutBinding.timer.base = (viewModel as NvrPlaybackViewModel).playTime.value!!
                } else{
                    (binding as FragmentNvrPlaybackBinding).playbackLayoutBinding.timer.base = SystemClock.elapsedRealtime()
                }
                (binding as FragmentNvrPlaybackBinding).playbackLayoutBinding.timer.start()
            } else {
                // A stop while the timer still shows 00:00 does nothing: the timer is not stopped
                // and no event is posted.
                if (duration as String != "00:00"){
                    (viewModel as NvrPlaybackViewModel).playTime.value = 0L
                    (binding as FragmentNvrPlaybackBinding).playbackLayoutBinding.timer.stop()
                    if ((viewModel as NvrPlaybackViewModel).pendingText != ""){
                        val recordTime = RecordUtil.getVideoDuration((viewModel as NvrPlaybackViewModel).userTag)
                        val recordEvent = RecordEvent()
                        // The measured length is in milliseconds, so a 65000 ms file is passed as
                        // 65 seconds to formatDuration.
                        recordEvent.duration = (RecordUtil.formatDuration(recordTime/1000))
                        recordEvent.picPath = ((viewModel as NvrPlaybackViewModel).pendingText)
                        recordEvent.videoPath = ((viewModel as NvrPlaybackViewModel).userTag)
                        // The end event is posted only when the video file exists at the stored
                        // path.
                        if (FileUtils.isFileExists((viewModel as NvrPlaybackViewModel).userTag)){
                            EventBus.get("RecordEvent", "recordEndEvent", RecordEvent::class.java).value = recordEvent
                        }
                    }
                }
            }
        }
    }
}
