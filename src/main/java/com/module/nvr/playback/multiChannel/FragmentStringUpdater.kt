/*
 * Stores each received string as the fragment view model's pendingText.
 */
package com.module.nvr.playback.multiChannel

class FragmentStringUpdater(private val fragment: NvrMulPlaybackFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.viewModel.pendingText = it
    }
}
