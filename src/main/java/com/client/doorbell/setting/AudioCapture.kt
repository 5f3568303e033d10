package com.client.doorbell.setting

import android.media.MediaRecorder

/**
 * Records a quick reply from the microphone into outputPath (AAC in an MPEG-4 file).
 */
class AudioCapture(private val outputPath: String) {
    private var recorder: MediaRecorder? = null

    fun start() {
        val created = MediaRecorder()
        try {
            created.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(outputPath)
                prepare()
                start()
            }
        } catch (e: Exception) {
            created.release()
            throw e
        }
        recorder = created
    }

    /** Ends the recording; nothing happens when none runs. */
    fun stop() {
        recorder?.run {
            try {
                stop()
            } finally {
                release()
                recorder = null
            }
        }
    }
}
