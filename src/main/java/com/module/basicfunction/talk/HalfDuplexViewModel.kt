/*
 * Holds the UI state of a press-and-hold talk button as LiveData and turns touch events into start
 * and stop calls on a HalfDuplexCallback. A press starts talking and sets a 60-second timer on the
 * main thread that calls onStop if no release comes. A release cancels the timer and stops.
 * resetState puts all six state values back to their initial values.
 */
package com.module.basicfunction.talk

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.module.basicfunction.R

class HalfDuplexViewModel(val callback: HalfDuplexCallback) : ViewModel() {

    interface HalfDuplexCallback {
        fun onStart()
        fun onStop()
    }

    /** 按键View显示模式 **/
    val visibility = MutableLiveData<Int>(View.INVISIBLE)
    /**
     * This is the same object as visibility, not a read-only copy, so a write through either name
     * is seen by both.
     */
    val visibilityState = visibility

    /** 文字颜色 **/
    val textColor = MutableLiveData<Int>(R.color.colorTalkNormal)
    val textColorState = textColor

    /** 按键下的文字提示 **/
    val hintText = MutableLiveData<Int>(R.string.talk_hold_to_speak)
    val hintTextState = hintText

    /** 按键图标 **/
    val iconRes = MutableLiveData<Int>(R.drawable.ic_recording)
    val iconResState = iconRes

    val landIconRes = MutableLiveData<Int>(R.drawable.ic_sound_recording_land)
    val landIconResState = landIconRes

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posted on the main looper, so onStop runs on the UI thread even when the timeout fires.
     */
    private val timeoutTask = Runnable {
        callback.onStop()
    }

    /** 是否正在讲话 **/
    val _speaking = MutableLiveData(false)
    val speaking = _speaking

    fun onTouch(view: View, e: MotionEvent) {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                callback.onStart()
                // Removing before posting keeps only one timeout pending when ACTION_DOWN repeats,
                // and restarts the 60 * 1000 = 60000 ms count from the latest press.
                mainHandler.removeCallbacks(timeoutTask)
                mainHandler.postDelayed(timeoutTask, 60 * 1000L)
            }
            MotionEvent.ACTION_UP -> {
                // Cancelling first stops the timer from firing a second onStop after this one. Any
                // other touch action is ignored.
                mainHandler.removeCallbacks(timeoutTask)
                callback.onStop()
            }
        }
    }

    fun resetState() {
        visibility.value = View.INVISIBLE
        textColor.value = R.color.colorTalkNormal
        hintText.value = R.string.talk_hold_to_speak
        iconRes.value = R.drawable.ic_recording
        landIconRes.value = R.drawable.ic_sound_recording_land
        _speaking.value = false
    }

    /**
     * Drops a pending timeout so the callback is not called after the ViewModel is cleared.
     */
    override fun onCleared() {
        mainHandler.removeCallbacks(timeoutTask)
        super.onCleared()
    }

}
