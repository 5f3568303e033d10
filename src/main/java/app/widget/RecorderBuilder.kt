/*
 * Holds the state of one audio record-and-playback session: the capture and play objects, a
 * main-thread Handler, and the dialog, callback and progress timer that the dialog's listeners
 * read and change. Capture and play ends are posted to the main looper. release() shuts the
 * session down and sets a flag that later capture ends check.
 */
package app.widget

import android.media.AudioFormat
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import androidx.appcompat.widget.StatusBarOrRecordStopRunnable
import androidx.activity.ShowRecordDialogRunnable
import androidx.camera.core.imagecapture.ActionRunnable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.mars.xlog.Log
import audio.AudioPlayer
import audio.AudioRecorder
import recorderevents.RecorderCallback
import app.timer2.RepeatingTimer

class RecorderBuilder(val activity: FragmentActivity) {
    /**
     * Both must be assigned before release(), which reads them unconditionally; reading either
     * while unset throws UninitializedPropertyAccessException.
     */
    lateinit var mAudioCapture: AudioRecorder
    lateinit var mAudioPlay: AudioPlayer

    /**
     * Flipped by the play toggle and RecordStopLambda; it decides which branch the toggle takes.
     */
    var isPlaying = false

    val fragment: Fragment? = null
    val audioSource = 1
    /**
     * At 8000 samples per second, mono 16-bit PCM comes to 16,000 bytes per second of recording.
     */
    val sampleRate = 8000
    val channelConfig = AudioFormat.CHANNEL_IN_MONO
    val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    val outChannelConfig = AudioFormat.CHANNEL_OUT_MONO
    val maxDurationMs = 15200L

    val recordFilePath: String = activity.filesDir.absolutePath + "/record.pcm"
    /**
     * Appended without a separator, giving for example <filesDir>/record.pcmbase64.
     */
    val base64Path: String = recordFilePath + "base64"

    var dialog: RecordDialog? = null
    /**
     * Bound to the main looper, so posted runnables run on the main thread whatever thread posts
     * them.
     */
    val handler = Handler(Looper.getMainLooper())
    var progressTimer: RepeatingTimer? = null
    var callback: RecorderCallback? = null
    val maxTimeRunnable = StatusBarOrRecordStopRunnable(8, this)

    /**
     * Set only by release() and never cleared in this class; onCaptureEnd checks it.
     */
    var released = false
    var cancelled = false
    var inputFilters: Array<InputFilter>? = null

    fun onCaptureEnd(filePath: String) {
        Log.e("RecorderBuilder", "onCaptureEnd")
        // After release(), a late capture end is dropped instead of posting the dialog runnable.
        if (released) {
            Log.d("RecorderBuilder", "onCaptureEnd cleaned 0")
            return
        }
        handler.post(ShowRecordDialogRunnable(4, this))
    }

    fun onPlayEnd() {
        Log.d("RecorderBuilder", "onPlayEnd")
        handler.post(ActionRunnable(3, this))
    }

    fun release() {
        Log.d("RecorderBuilder", "release")
        // Set first, so a capture end arriving during or after teardown is ignored.
        released = true
        if (dialog != null) {
            if (dialog!!.isShowing) dialog!!.dismiss()
            dialog = null
        }
        // With callback cleared, the confirm button's callback call does nothing.
        callback = null
        Log.d("RecorderBuilder", "removeMaxTime")
        // Removes any pending max-time runnable so it cannot run after release.
        handler.removeCallbacks(maxTimeRunnable)
        val audioCapture = mAudioCapture
        Log.e(audioCapture.tag, "release")
        val audioRecord = audioCapture.audioRecord
        // The recorder is stopped before its AudioRecord is released. The field is then set to
        // null either way, and the player below is handled the same way.
        if (audioRecord != null) {
            audioCapture.stop()
            audioRecord.release()
        }
        audioCapture.audioRecord = null
        val audioPlay = mAudioPlay
        val audioTrack = audioPlay.audioTrack
        if (audioTrack != null) {
            audioPlay.stop()
            audioTrack.release()
        }
        audioPlay.audioTrack = null
    }
}
