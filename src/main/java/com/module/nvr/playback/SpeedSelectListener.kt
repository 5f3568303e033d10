/*
 * Stores the chosen playback speed string as the view model's pendingText.
 */
package com.module.nvr.playback

class SpeedSelectListener(private val fragment: NvrPlaybackFragment) : Function1<Any, Unit>{
    override fun invoke(data: Any) {
        val speed = data as String

        fragment.apply {
            viewModel
            viewModel.pendingText = speed
        }
    }
}
