/*
 * Passes live preview player callbacks into the NVR live view model: the stream choice sets the HD
 * flag, sound changes update state and icon, and live mode is handed to the view model.
 */
package com.module.nvr.live

import com.module.nvr.R
import preview.PreviewCallback

class NvrLivePreviewCallback(private val viewModel: NvrLiveViewModel) : PreviewCallback {

    override fun onStreamChanged(stream: String) {
        // Only the exact string "main stream" counts as HD.
        viewModel.hdFlag.value = stream == "main stream"
    }

    override fun onSoundChanged(isSoundOn: Boolean, isUpdateUI: Boolean) {
        viewModel.run {
            soundSelectedLive.value = isSoundOn
            if (isUpdateUI) soundIconLive.value = if (soundSelectedLive.value == true) R.drawable.ic_sound_on_invalid else R.drawable.ic_sound_invalid
        }
    }
    override fun onLiveModeChanged(isLiveMode: Boolean) {
        viewModel.setLiveMode(isLiveMode)
    }

}
