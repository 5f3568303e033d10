/*
 * Drives the playback chronometer and the view model's recordingState from recording start and
 * stop events. On start it keeps the picture path in pendingText and the video path in userTag,
 * then starts the chronometer. On stop it resets playTime and stops the chronometer. When a
 * picture path was kept and the video file exists, it also posts a RecordEvent with the formatted
 * duration on the EventBus.
 */
package com.client.ipc.fragment

import android.os.SystemClock
import com.client.ipc.viewmodel.IpcPlaybackViewModel
import com.module.basicfunction.databinding.FragmentPlaybackBinding
import app.record.RecordEvent
import app.record.RecordEventData
import sellevia.EventBus
import app.video.RecordUtil
import com.blankj.utilcode.util.FileUtils

class RecordStateHandler(
    private val fragment: IpcPlaybackFragment
) : Function1<RecordEventData, Unit> {

    override fun invoke(record: RecordEventData) {

        // The chronometer text is read only on stop, before anything changes, to tell whether any
        // time elapsed.
        var str: CharSequence? = null

        if (!record.start) {
            str = (fragment.binding as FragmentPlaybackBinding).chronometer.text
        }

        (fragment.viewModel as IpcPlaybackViewModel).recordingState.value = record.start
        if (record.start) {
            (fragment.viewModel as IpcPlaybackViewModel).pendingText = record.picPath ?: ""
            (fragment.viewModel as IpcPlaybackViewModel).userTag = record.videoPath ?: ""
            // A nonzero playTime becomes the chronometer base, so counting continues from it. Zero
            // starts the count from now.
            val playTime = (fragment.viewModel as IpcPlaybackViewModel).playTime.value
            if (playTime != 0L) {
                (fragment.binding as FragmentPlaybackBinding).chronometer.base = playTime!!
            } else {
                (fragment.binding as FragmentPlaybackBinding).chronometer.base = SystemClock.elapsedRealtime()
            }
            (fragment.binding as FragmentPlaybackBinding).chronometer.start()
        } else {
            // If the text is still "00:00", playTime, the chronometer and the event are all left
            // alone.
            if ((str as String) != "00:00") {
                (fragment.viewModel as IpcPlaybackViewModel).playTime.value = 0L
                (fragment.binding as FragmentPlaybackBinding).chronometer.stop()
                if ((fragment.viewModel as IpcPlaybackViewModel).pendingText != "") {
                    val duration =
                        RecordUtil.getVideoDuration((fragment.viewModel as IpcPlaybackViewModel).userTag)
                    val recordEvent = RecordEvent().apply {
                        this.duration =
                            RecordUtil.formatDuration(duration / 1000)
                        this.picPath =
                            (fragment.viewModel as IpcPlaybackViewModel).pendingText
                        this.videoPath = (fragment.viewModel as IpcPlaybackViewModel).userTag
                    }
                    if (FileUtils.isFileExists((fragment.viewModel as IpcPlaybackViewModel).userTag)) {
                        EventBus.get(
                            "RecordEvent", "recordEndEvent", RecordEvent::class.java
                        ).value = recordEvent
                    }
                }
            }
        }
    }
}
