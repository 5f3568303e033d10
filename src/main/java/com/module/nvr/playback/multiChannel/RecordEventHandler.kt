/*
 * Reacts to recording start and stop on the multi-channel playback screen, and sets the view
 * model's recordingState to each event's start flag. A start stores the snapshot and video paths
 * in the view model and runs the layout's chronometer. A stop reads the chronometer text, then
 * resets and halts it. It posts a RecordEvent on the EventBus only when a snapshot path was stored
 * and the video file exists.
 */
package com.module.nvr.playback.multiChannel

import sellevia.EventBus
import android.os.SystemClock
import com.module.nvr.databinding.FragmentNvrMulPlaybackBinding
import com.blankj.utilcode.util.FileUtils
import app.record.RecordEvent
import app.record.RecordEventData

class RecordEventHandler(private val fragment: NvrMulPlaybackFragment) : (RecordEventData) -> Unit {
    override fun invoke(recordEventData: RecordEventData) {
        // The timer text is read before the recording state changes, so the stop branch works with
        // the duration that was on screen.
        var text: CharSequence? = null
        if (!recordEventData.start) {
            text = (fragment.binding as FragmentNvrMulPlaybackBinding)
                .playbackLayout.timer.text
        }
        (fragment.viewModel as NvrMulPlaybackViewModel).recordingState.value = recordEventData.start
        if (recordEventData.start) {
            (fragment.viewModel as NvrMulPlaybackViewModel).pendingText = recordEventData.picPath ?: ""
            (fragment.viewModel as NvrMulPlaybackViewModel).userTag = recordEventData.videoPath ?: ""
            val baseTime = (fragment.viewModel as NvrMulPlaybackViewModel).playTime.value
            // A saved play time other than 0 resumes the chronometer from that base; 0 starts it
            // counting from the current elapsed realtime.
            if (baseTime != 0L) {
                (fragment.binding as FragmentNvrMulPlaybackBinding)
                    .playbackLayout.timer.base = baseTime!!
            } else {
                (fragment.binding as FragmentNvrMulPlaybackBinding)
                    .playbackLayout.timer.base =
                    SystemClock.elapsedRealtime()
            }
            (fragment.binding as FragmentNvrMulPlaybackBinding)
                .playbackLayout.timer.start()
        } else {
            val duration = text as String
            // A duration of exactly "00:00" leaves the timer running, keeps the play time and
            // posts nothing.
            if (duration != "00:00") {
                (fragment.viewModel as NvrMulPlaybackViewModel).playTime.value = 0
                (fragment.binding as FragmentNvrMulPlaybackBinding)
                    .playbackLayout.timer.stop()
                // This is empty when the start event had no snapshot path, because a null path was
                // stored as an empty string.
                if ((fragment.viewModel as NvrMulPlaybackViewModel).pendingText != "") {
                    val recordEvent = RecordEvent()
                    recordEvent.duration = duration
                    recordEvent.picPath = (fragment.viewModel as NvrMulPlaybackViewModel).pendingText
                    recordEvent.videoPath = (fragment.viewModel as NvrMulPlaybackViewModel).userTag
                    //如果录像完成了，通知UI
                    if (FileUtils.isFileExists((fragment.viewModel as NvrMulPlaybackViewModel).userTag)) {
                        EventBus.get(
                            "RecordEvent",
                            "recordEndEvent",
                            RecordEvent::class.java
                        )
                            .value = recordEvent
                    }
                }
            }
        }
    }
}
