/*
 * Captures audio from an AudioRecord into a file on a background thread, records how long the
 * capture took, and passes the file path to controller.onCaptureEnd. When maxDuration is nonzero,
 * the thread schedules the controller's maxTimeRunnable after controller.maxDurationMs. Both
 * stop() and the error path remove that scheduled runnable. The caller sets bufferSize and
 * audioRecord and starts recording before running recordThread. stop() stops the recorder and then
 * interrupts the thread, which ends its read loop.
 */
package audio

import android.media.AudioRecord
import androidx.recyclerview.widget.LoadResults
import app.widget.RecorderBuilder
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class AudioRecorder(
    val audioSource: Int,
    val sampleRate: Int,
    val channelConfig: Int,
    val audioFormat: Int,
    val filePath: String,
    base64FileName: String,
    val controller: RecorderBuilder,
    val maxDuration: Long
) {

    var bufferSize: Int = 0
    var audioRecord: AudioRecord? = null
    var recordThread: RecordThread? = null

    val tag = "AudioCapture"
    /**
     * Written by the record thread and read from other threads, so Volatile makes the latest
     * millisecond count visible.
     */
    @Volatile
    var recordDuration: Long = 0L


    private fun closeStream(stream: FileOutputStream?) {
        try {
            stream?.close()
        } catch (e: IOException) {
            Log.e(tag, "close exception: ${e.message}")
        }
    }

    private fun stopRecord() {
        if (audioRecord?.state == AudioRecord.STATE_INITIALIZED) {
            try {
                audioRecord?.stop()
            } catch (e: Exception) {
                Log.e(tag, LoadResults.errorText(e, StringBuilder("recordThread stop err: ")))
            }
        }
    }

    /**
     * On an IO error, does the same end work as the normal path and also removes the max-time
     * runnable, so the controller still receives the partial file.
     */
    private fun endAfterError(stream: FileOutputStream?, start: Long) {
        recordDuration = System.currentTimeMillis() - start
        closeStream(stream)
        controller.handler.removeCallbacks(controller.maxTimeRunnable)
        controller.onCaptureEnd(filePath)
    }

    inner class RecordThread : Thread() {
        override fun run() {
            super.run()
            var outputStream: FileOutputStream? = null
            // maxDuration only switches the limit on or off; the delay itself comes from
            // controller.maxDurationMs, and the cancelled flag is reset before scheduling.
            if (maxDuration != 0L) {
                Log.d("RecorderBuilder","sendMaxTime")
                controller.cancelled =false
                controller.handler.postDelayed(
                    controller.maxTimeRunnable, controller.maxDurationMs
                )
            }
            val start = System.currentTimeMillis()
            val buffer = ByteArray(bufferSize)
            var pcmFile = File(filePath)
            if (pcmFile.exists()) {
                pcmFile.delete()
                pcmFile = File(filePath)
            }
            try {
                outputStream = FileOutputStream(pcmFile)
                while (!this.isInterrupted) {
                    // A null recorder ends the loop, while a negative read result is skipped and
                    // the next read is tried.
                    val read = audioRecord?.read(buffer, 0, bufferSize) ?: break
                    if (read >= 0) {
                        outputStream.write(buffer, 0, read)
                    }
                }
                // Measures wall-clock time from thread start; for example, a start at 1000 ms and
                // a loop exit at 4500 ms gives 3500.
                recordDuration = System.currentTimeMillis() - start
                // Closed before onCaptureEnd so the file is complete when the controller gets it;
                // the finally block closes it again, which closeStream tolerates.
                closeStream(outputStream)
                controller.onCaptureEnd(filePath)
            } catch (e: IOException) {
                Log.e(tag, "recordThread run err: ${e.message}")
                endAfterError(outputStream, start)
            } finally {
                closeStream(outputStream)
                // Runs after the stream is closed, so the recorder stops on both the normal path
                // and the error path.
                stopRecord()
            }

        }
    }

    fun stop() {
        if (audioRecord == null) return
        try {
            Log.e(tag, "stop")
            if(audioRecord?.state == AudioRecord.STATE_INITIALIZED){
                audioRecord?.stop()
            }
        } catch (e: IllegalStateException) {
            Log.e(tag, "stop: ${e.message}")
        }
        Log.d("RecorderBuilder","removeMaxTime")
        // Removes the pending max-time runnable so it cannot fire after a manual stop.
        controller.handler.removeCallbacks(controller.maxTimeRunnable)
        recordThread?.interrupt()
    }

}
