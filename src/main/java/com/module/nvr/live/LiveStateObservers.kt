package com.module.nvr.live

/** A retry restarts the streams of the visible grids. */
class MenuVisibilityObserver(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.viewModel.refreshStreams()
    }
}

/** The grid takes the layout mode picked (split screen, list restore); the split icon follows it. */
class SplitModeObserver(private val fragment: NvrLiveFragment) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        fragment.videoAdapter.switchLayoutMode(mode)
        fragment.viewModel.updateSplitIcon(mode)
    }
}
