/*
 * Applies a new split-grid mode on the live screen and ignores -1: the previous current entity
 * gets the default stop condition and is marked inactive, then the adapter layout and split icon
 * follow.
 */
package com.module.nvr.live

import player.BasePlayer.TrueCondition as DefaultStopCondition
import com.module.nvr.databinding.FragmentNvrLiveBinding

class LiveIndexHandler(private val fragment: NvrLiveFragment) : (Int?) -> Unit {
    override fun invoke(mode: Int?) {
        if (mode != -1) {
            val prevEntity = (fragment.viewModel as NvrLiveViewModel).currentEntity
            if (prevEntity != null) {
                prevEntity.controller.setStopCondition(DefaultStopCondition)
                prevEntity.active = false
            }
            // 切换分屏模式
            val adapter = fragment.videoAdapter
            // A null mode passes the -1 check and throws here.
            adapter.switchLayoutMode(mode!!)
            ((fragment.viewModel as NvrLiveViewModel)).updateSplitIcon(mode)
            if (fragment.nvrViewModel.selectionRestored && mode != 0) {
                fragment.nvrViewModel.channelLoaded = false
            }
            val binding = fragment.binding as FragmentNvrLiveBinding
            val updateAction = Runnable { (fragment.viewModel as NvrLiveViewModel).refreshStreams() }
            // Stream refresh runs 50 ms later on the footer view's queue, after the layout switch.
            binding.footerContainer.postDelayed(updateAction, 50)
        }
    }
}
