package com.module.nvr.playback

import com.module.basicfunction.BasePlaybackViewModel

/**
 * Has no members of its own; the playback listeners cast viewModel to this type.
 */
class NvrPlaybackViewModel : BasePlaybackViewModel()
