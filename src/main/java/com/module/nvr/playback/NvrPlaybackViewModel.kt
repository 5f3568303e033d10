package com.module.nvr.playback

import com.module.basicfunction.BasePlaybackViewModel

/**
 * Adds only the name the playback fragment uses for the base's recording state; the playback
 * listeners cast viewModel to this type.
 */
class NvrPlaybackViewModel : BasePlaybackViewModel() {
    val recording get() = recordingState
}
