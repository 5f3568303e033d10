package com.client.doorbell.databinding

import android.widget.Chronometer
import androidx.lifecycle.LiveData
import com.client.doorbell.live.DoorbellLiveViewModel
import com.module.basicfunction.BasePreviewViewModel

// What the doorbell video layout reads on its preview model beyond the base model's LiveData.

/** The status text over the video is shown (doorbell live model only). */
val BasePreviewViewModel.playLive: LiveData<Boolean>?
    get() = (this as? DoorbellLiveViewModel)?.playLive

/** The cover picture shown in privacy mode (doorbell live model only). */
val BasePreviewViewModel.shareLive: LiveData<String>?
    get() = (this as? DoorbellLiveViewModel)?.shareLive

/** A tick of a chronometer that is already gone binds nothing. */
fun BasePreviewViewModel.bindChronometer(chronometer: Chronometer?) {
    chronometer?.let { bindChronometer(it) }
}
