/*
 * Polls the playback session every 500 ms and publishes its position as LiveData: an absolute GMT
 * timestamp, a progress value and an elapsed-time string measured from baseTime. startTimer keeps
 * its subscription in timerJob. togglePause sends a pause or normal play mode through
 * PlayFunctionManager, disposing that subscription on pause and starting a new one on resume. Both
 * need a session with a nonzero playHandle.
 */
package com.module.albums.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.tencent.mars.xlog.Log
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import app.playback.PlayFunctionManager
import app.playback4.LocalPlaybackPlayer
import app.connection.CoreManager
import app.connection.SdkManager
import com.google.gson.annotations.SerializedName
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import com.blankj.utilcode.util.TimeUtils

class VideoPagerViewModel : ViewModel() {

    var session: LocalPlaybackPlayer? = null
    var baseTime: Long = 0L
    /**
     * The polling subscription. togglePause disposes it on pause, and each startTimer call assigns
     * a new one.
     */
    var timerJob: LambdaObserver<Long>? = null

    // states
    private val timeTextState by lazy { MutableLiveData("") }
    val titleTextState by lazy { MutableLiveData("") }
    val progressState by lazy { MutableLiveData(0) }
    val progressValueState by lazy { MutableLiveData(0) }
    val seekingState by lazy { MutableLiveData(false) }
    private val spareFlagState by lazy { MutableLiveData(false) }
    /**
     * True while playing: togglePause sends "pause" when it is true and sets it to false, and does
     * the reverse on resume.
     */
    val pauseState by lazy { MutableLiveData(false) }
    val loadingState by lazy { MutableLiveData(false) }
    val playState by lazy { MutableLiveData(false) }
    /**
     * Receives the session's absolute position as yyyy-MM-dd HH:mm:ss, not the elapsed text.
     */
    val markTextState by lazy { MutableLiveData("") }
    var paused = false
    /**
     * The GMT zone set in init means the mark shows the millisecond value with no local offset.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    init {
        dateFormat.timeZone = TimeZone.getTimeZone("GMT")
    }

    /**
     * The first tick comes after 500 ms and then one every 500 ms, each handled on the main thread
     * so the LiveData can be set through value.
     */
    fun startTimer() {
        timerJob = Observable.interval(500L, 500L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val playHandle = session?.playHandle
                // A null session, a null handle or a zero handle skips the tick without stopping
                // the timer.
                if (playHandle != null && playHandle != 0L) {
                    if (playHandle == 0L) {
                        throw IllegalArgumentException("checkSession msg: getCurrentTimeMillisecond session is 0L, please check")
                    }
                    checkNotNull(CoreManager.instance)
                    val currentTime = SdkManager.sdk.getCurrentTimeMillisecond(playHandle)
                    Log.d(TAG, "getCurrentTimeMillisecond currentTime is = $currentTime")
                    // A reading whose Int conversion is 0 leaves every state unchanged for this
                    // tick.
                    if (currentTime.toInt() != 0) {
                        val str = TimeUtils.millis2String(currentTime, dateFormat)
                        Log.d(TAG, "mark Str is = $str")
                        markTextState.value = str
                        // Example: currentTime - baseTime = 3,725,000 ms gives progress 3725 s,
                        // progressState 37250 and minutes 62, and formatTime(1, 2, 5) gives
                        // "01:02:05". A difference of 65,000 ms gives "01:05". Integer division
                        // drops partial seconds.
                        val fraction = currentTime - baseTime
                        val progress = fraction / 1000
                        progressState.value = (10 * progress).toInt()
                        val seconds = progress.toInt()
                        val minutes = seconds / 60
                        getMarkText().value = formatTime(minutes / 60, minutes % 60, seconds % 60)
                    }
                }
            } as LambdaObserver<Long>
    }

    companion object {
        private const val TAG = "AlbumsPreviewViewModel"

        /**
         * The hour field is dropped when it pads to "00", so formatTime(0, 4, 9) is "04:09" and
         * formatTime(12, 0, 0) is "12:00:00".
         */
        fun formatTime(hour: Int, minute: Int, second: Int): String {
            val hourString = padTwoDigits(hour)
            val minuteString = padTwoDigits(minute)
            val secondString = padTwoDigits(second)
            return if (hourString == "00") "$minuteString:$secondString"
            else "$hourString:$minuteString:$secondString"
        }

        private fun padTwoDigits(value: Int): String {
            // Only 0 to 9 get a leading zero. Negatives and larger values are printed as they are,
            // so -3 stays "-3".
            return if (value in 0..9) "0$value" else value.toString()
        }
    }

    /**
     * Without a session, or with a zero playHandle, pauseState, timerJob and paused all stay as
     * they were.
     */
    fun togglePause() {
        val session = this.session
        if (session == null) return

        if (pauseState.value == true) {
            // 切换到暂停状态
            val jsonStr = Gson().toJson(LocalPlayMode("pause"))
            if (session.playHandle != 0L) {
                PlayFunctionManager.setPlayMode(session.playHandle, jsonStr)
                Log.d(TAG, "pause SessionId = ${session.playHandle}")
                pauseState.value = false
                val job = timerJob
                // Only a live subscription is disposed. A missing or already disposed one is left
                // alone.
                if (job != null && !job.isDisposed()) {
                    DisposableHelper.dispose(job)
                }
                paused = true
            }
        } else {
            // 切换到恢复状态
            val jsonPlay = Gson().toJson(LocalPlayMode("normal"))
            if (session.playHandle != 0L) {
                PlayFunctionManager.setPlayMode(session.playHandle, jsonPlay)
                pauseState.value = true
                startTimer()
                paused = false
            }
        }
    }

    fun getMarkText(): MutableLiveData<String> {
        return timeTextState
    }

    // The names the seek bar binding uses for the clip start, the session and the progress timer.
    val markText: MutableLiveData<String>
        /**
         * JvmName avoids a JVM signature clash, because this getter would otherwise compile to
         * getMarkText(), the same as the function above.
         */
        @JvmName("markTextLive") get() = timeTextState
    val startTime: Long get() = baseTime
    val player: LocalPlaybackPlayer? get() = session
    val progressDisposable: LambdaObserver<Long>? get() = timerJob

    fun startProgressUpdate() = startTimer()

    /** Whether the clip is playing (pauseState, which hides the centre mark); a tap on the page stops it then. */
    val isPlaying: Boolean get() = pauseState.value == true

    fun stopPlay() {
        session?.stop()
    }

    /**
     * Gson writes this as {"operation type": value}, which is the JSON passed to setPlayMode.
     */
    data class LocalPlayMode(
        @field:SerializedName("operation type")
        val operationType: String,
    )
}
