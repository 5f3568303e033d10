package com.module.nvr.live

/** A retry restarts the streams of the visible grids. */
class MenuVisibilityObserver(private val fragment: NvrLiveFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        fragment.viewModel.refreshStreams()
    }
}

/** The split icon follows the grid layout mode. */
class SplitModeObserver(private val fragment: NvrLiveFragment) : (Int) -> Unit {
    override fun invoke(mode: Int) {
        fragment.viewModel.updateSplitIcon(mode)
    }
}
