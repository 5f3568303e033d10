/*
 * Keeps a Chronometer and a LiveData copy of its base in step, and shifts the base on resume so
 * paused time is not counted. bindChronometer must run first; while chronometer is null,
 * resumeChronometer only clears pausedAt.
 */
package app.stream

import android.os.SystemClock
import android.widget.Chronometer
import androidx.lifecycle.MutableLiveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ChronometerTimer {
    var chronometer: Chronometer? = null
    var lastBase: MutableLiveData<Long>? = null
    /**
     * Elapsed-realtime of the pause; 0 means no pause, and both methods reset it to 0.
     */
    var pausedAt: Long = 0L
    val timeFormat: SimpleDateFormat =
        SimpleDateFormat("HH:mm:ss", Locale.getDefault())

    fun bindChronometer(
        chronometer: Chronometer,
        lastChronometerBase: MutableLiveData<Long>
    ) {
        pausedAt = 0L
        if (chronometer != this.chronometer) {
            this.chronometer = chronometer
        }
        if (lastChronometerBase != this.lastBase) {
            lastBase = lastChronometerBase
        }
        val baseTime = lastChronometerBase.value
        val chronometerBase = chronometer.base
        // The LiveData follows the chronometer's base, not the other way round.
        if (baseTime != chronometerBase) {
            lastChronometerBase.value = chronometer.base
        }
        val elapsedTime = SystemClock.elapsedRealtime()
        val timerValue = elapsedTime - chronometer.base
        val timerDate = Date(timerValue)
        // UTC keeps the Date from being shifted by the local offset, so 3,725,000 ms shows
        // 01:02:05; HH wraps after 24 hours.
        timeFormat.timeZone = TimeZone.getTimeZone("UTC")
        val formattedTime = timeFormat.format(timerDate)
        chronometer.setText(formattedTime)
    }

    fun resumeChronometer() {
        val currentElapsedTime = SystemClock.elapsedRealtime()
        val pausedTime = pausedAt
        var pauseDuration: Long = 0
        // A pause at 10,000 with a resume at 15,000 moves the base forward 5,000 ms, so the
        // display leaves out the pause.
        if (pausedTime != 0L) {
            pauseDuration = currentElapsedTime - pausedTime
        }
        val currentBase = chronometer
        if (currentBase != null) {
            currentBase.base = currentBase.base + pauseDuration
            currentBase.start()

        }
        pausedAt = 0L
    }
}
