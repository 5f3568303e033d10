/*
 * Logs each incoming voice string and stores it as the view model's current voice, replacing the
 * previous value.
 */
package app.doorbell.handlers

import com.client.doorbell.DoorbellActivity
import com.tencent.mars.xlog.Log

class SetCurrentVoiceHandler(
    private val activity: DoorbellActivity,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val voice = value as String
        val viewModel = activity.viewModel
        Log.d("DoorbellViewModel", "setCurrentVoice: $voice")
        viewModel.currentVoice = voice
    }
}
