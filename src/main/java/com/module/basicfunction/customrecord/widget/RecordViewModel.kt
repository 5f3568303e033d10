/*
 * Drives a two-state record control through LiveData. The icon resource doubles as the state flag,
 * and start and stop act only when the icon matches the state they expect. Each transition calls
 * the callback first, then updates the tip text, tip color, hint visibility and recording flag.
 * reset restores the idle values. Each field ending in Live or Data is the same object as its
 * counterpart, so writes to either are seen by observers of both.
 */
package com.module.basicfunction.customrecord.widget

import android.content.Context
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.basicfunction.R
import util.ThemeResources

class RecordViewModel(context: Context ,val callback: RecordCallback) : ViewModel() {
    val resetColor = ThemeResources.resolveColor(context,R.attr.app_skin_record_tip_color)
    val onColor = context.getColor(R.color.record_on_color)


    val tipTextId = MutableLiveData(R.string.custom_record_tips)
    val tipText: MutableLiveData<Int> = tipTextId
    val tipColor = MutableLiveData(resetColor)
    val tipColorLive: MutableLiveData<Int> = tipColor

    /**
     * Starts as INVISIBLE, but reset sets GONE, so the hint's layout space differs between first
     * display and any later idle state.
     */
    val hintVisibility = MutableLiveData(View.INVISIBLE)

    val hintVisibilityLive: MutableLiveData<Int> = hintVisibility

    val iconRes = MutableLiveData(R.drawable.ic_recording)
    val iconResData: MutableLiveData<Int> = iconRes

    val recording = MutableLiveData(false)
    val recordingData: MutableLiveData<Boolean> = recording

    fun reset() {
        iconRes.value = R.drawable.ic_recording
        tipTextId.value = R.string.custom_record_tips
        tipColor.value = resetColor
        hintVisibility.value = View.GONE
        recording.value = false
    }

    fun startRecording() {
        // Calling this while the on icon is shown does nothing, so callback.start cannot run twice
        // in a row.
        if (iconRes.value == R.drawable.ic_recording) {
            callback.start()
            iconRes.value = R.drawable.ic_recording_on
            tipTextId.value = R.string.custom_record_recording
            tipColor.value = onColor
            hintVisibility.value = View.VISIBLE
            recording.value = true
        }
    }

    fun stopRecording() {
        if (iconRes.value == R.drawable.ic_recording_on) {
            callback.stop()
            // After callback.stop the state returns to idle through reset, which also makes the
            // hint GONE.
            reset()
        }
    }

    /**
     * With the idle icon this starts recording, and with the on icon it stops. Any other icon
     * value does nothing.
     */
    fun toggleRecording() {
        if (iconRes.value == R.drawable.ic_recording) startRecording()
        else if (iconRes.value == R.drawable.ic_recording_on) stopRecording()
    }

    interface RecordCallback {
        fun start()
        fun isRecording(): Boolean
        fun pause()
        fun stop()
        fun onClose()

        /** The record views' names: the stop icon, and whether recording may start. */
        fun onStopClick() = stop()
        /**
         * By default this returns whatever isRecording returns, unless an implementation overrides
         * it.
         */
        fun canRecord(): Boolean = isRecording()
    }
}
