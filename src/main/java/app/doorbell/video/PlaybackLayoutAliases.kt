package app.doorbell.video

import com.module.basicfunction.BaseActViewModel
import com.module.nvr.playback.NvrPlaybackFragment

// The names ViewLayoutRunnable uses for the NVR playback screen's shared model.

val NvrPlaybackFragment.nvrViewModel
    get() = actViewModel

/** Width and height of the video container. */
val BaseActViewModel.containerSize
    get() = viewSize

/** Position of the video container in the window. */
val BaseActViewModel.containerLocation
    get() = viewLocation
