/*
 * Reacts to record start and stop events for a live fragment. It mirrors the state into
 * videoSwitch and keeps the picture and video paths on start. On stop it builds a RecordEvent and
 * posts it on the recordEndEvent channel of EventBus.
 */
package com.module.basicfunction.fragment

import android.widget.Chronometer
import androidx.databinding.ViewDataBinding
import sellevia.EventBus
import com.module.basicfunction.BasePreviewViewModel
import app.record.RecordEvent
import app.record.RecordEventData
import com.blankj.utilcode.util.FileUtils
import app.video.RecordUtil

class RecordStateHandler(
    val chronometerProvider: () -> Chronometer?,
    val fragment: BaseLiveFragment<*, *>,
    val onRecordStart: () -> Unit,
    val onRecordStop: () -> Unit
) : (RecordEventData) -> Unit {

    override fun invoke(data: RecordEventData) {
        val isRecording = data.start
        
        if (!isRecording) {
            // Reads the elapsed time text; the value itself is not used.
            chronometerProvider.invoke()?.text
        }
        
        fragment.createViewModel().videoSwitch.value = isRecording

        if (isRecording) {
            // Null paths are stored as empty strings, and the stop branch checks for an empty
            // picFilePath before it publishes anything.
            fragment.createViewModel().picFilePath = data.picPath ?: ""
            fragment.createViewModel().videoFilePath = data.videoPath ?: ""
            onRecordStart.invoke()
        } else {
            onRecordStop.invoke()
            
            if (fragment.createViewModel().picFilePath != "") {
                val dates = RecordUtil.getVideoDuration(fragment.createViewModel().videoFilePath)
                val info = RecordEvent()
                // The value from getVideoDuration is divided by 1000 before formatting, so 65000
                // is passed on as 65.
                info.duration = RecordUtil.formatDuration(dates / 1000)
                info.picPath = fragment.createViewModel().picFilePath
                info.videoPath = fragment.createViewModel().videoFilePath
                
                // If the video file is missing, no event is posted, even though the duration has
                // already been computed.
                if (FileUtils.isFileExists(fragment.createViewModel().videoFilePath)) {
                    EventBus.get(
                        "RecordEvent",
                        "recordEndEvent",
                        RecordEvent::class.java
                    ).value = info
                }
            }
        }
    }
}
