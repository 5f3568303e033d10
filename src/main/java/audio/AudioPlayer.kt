/*
 * Streams a file's bytes into an AudioTrack on a background thread and tells the controller when
 * playback starts and when it ends. The caller must assign bufferSize and audioTrack, put the
 * track into the playing state, and set playThread before starting the thread. The start event is
 * posted to the controller's handler, and onPlayEnd is called when the read loop finishes. stop()
 * halts the track and interrupts the thread, and the thread's finally block then stops the track
 * again and closes the file.
 */
package audio

import android.media.AudioTrack
import android.support.v4.media.HapticItemLongClickListener
import app.widget.RecorderBuilder
import com.tencent.mars.xlog.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class AudioPlayer(
    val sampleRate: Int,
    val channelConfig: Int,
    val audioFormat: Int,
    val channelMask: Int,
    val filePath: String,
    val encodedFilePath:String,
    val controller: RecorderBuilder
) {

    /**
     * Gives both the length of PlayThread's buffer and the byte count of each read, so it must be
     * set before the thread runs.
     */
    var bufferSize: Int = 0
    var audioTrack: AudioTrack? = null
    var playThread: PlayThread? = null
    val tag = "AudioPlay"

    private fun closeStream(stream: FileInputStream) {
        try {
            stream.close()
        } catch (e: IOException) {
            Log.e(tag, "close exception: ${e.message}")
        }
    }

    private fun stopTrack() {
        if (audioTrack?.state == AudioTrack.STATE_INITIALIZED) {
            try {
                audioTrack?.stop()
            } catch (e: Exception) {
                Log.e(tag, "stop audio play: ${e.message}")
            }
        }
    }

    inner class PlayThread : Thread() {
        override fun run() {
            super.run()
            var inputStream: FileInputStream? =null
            // With no track the thread exits before posting the start event, so the callback never
            // sees playback begin.
            audioTrack ?: return
            Log.d("RecorderBuilder", "onPlayStart")
            // Posting through the controller's handler runs the callback on that handler's thread
            // instead of this worker thread.
            controller.handler.post { controller.callback?.onPlayStateChanged(true) }
            val buffer = ByteArray(bufferSize)

            val encodedFile = File(filePath)

            val decodedFile =File(HapticItemLongClickListener.appendBoth(StringBuilder(), encodedFilePath, "decode"))

            try {

                inputStream = FileInputStream(encodedFile)
                // The track must already be playing when the thread starts, or the loop body never
                // runs and onPlayEnd is called at once.
                var state = audioTrack?.playState

                while (!isInterrupted && state == AudioTrack.PLAYSTATE_PLAYING) {
                    val read = inputStream.read(buffer, 0, bufferSize)

                    if (read == AudioTrack.ERROR_INVALID_OPERATION || read == AudioTrack.ERROR_BAD_VALUE) {
                        continue
                    }

                    // Any other negative count, such as -1 at end of file, ends playback normally.
                    if (read < 0) {
                        break
                    }
                    audioTrack?.write(buffer, 0, read)
                }
                // Reached after end of file or an interrupt, but skipped when an exception is
                // caught.
                controller.onPlayEnd()
            } catch (e: FileNotFoundException) {
                Log.e(tag, "TrackThread: ${e.message}")
            } catch (e: IOException) {
                Log.e(tag, "TrackThread: ${e.message}")
            } finally {
                // Runs on every exit path, so the track stops even after an IO error; stopTrack
                // catches its own exceptions, so the stream is still closed.
                stopTrack()
                inputStream?.let { closeStream(it) }
            }

        }
    }

    fun stop() {
        if (audioTrack == null) return
        try {
            Log.e(tag, "stopPlay")
            if(audioTrack?.state == AudioTrack.STATE_INITIALIZED){
                audioTrack?.stop()
            }
        } catch (e: IllegalStateException) {
            Log.e(tag, "stopPlay :${e.message}")
        }
        // The write loop sees the interrupt at its next check, and the thread's finally then calls
        // stopTrack, which checks the track state first.
        playThread?.interrupt()
    }

}
