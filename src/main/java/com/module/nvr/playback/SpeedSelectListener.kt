package com.module.nvr.playback

class SpeedSelectListener(private val fragment: NvrPlaybackFragment) : Function1<Any, Unit>{
    override fun invoke(data: Any) {
        // Throws if data is not a String.
        val speed = data as String

        fragment.apply {
            getPlaybackViewModel()
            // The speed text is kept in pendingText.
            getPlaybackViewModel().pendingText = speed
        }
    }
}
