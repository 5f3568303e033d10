/*
 * Rebuilds the video adapter's items from the view model's entity list, keyed by position from 0,
 * whenever the list changes. It then applies any pending layout mode and notifies the adapter.
 * Next it either shows the selected channel's page in single layout or picks a starting split
 * mode. Last, it starts observing channel status updates once.
 */
package com.module.nvr.live

import androidx.lifecycle.Observer
import nvr.live.callbacks.ChannelStatusUpdater
import com.module.nvr.databinding.FragmentNvrLiveBinding

class LiveListUpdater(private val fragment: NvrLiveFragment) : (Unit) -> Unit {
    override fun invoke(updatedList: Unit) {
        val adapter = fragment.videoAdapter
        val newList = (fragment.viewModel as NvrLiveViewModel).entities
        val currentItems = adapter.items

        currentItems.clear()
        val sourceList = newList
        val sourceSize = if (sourceList.isEmpty()) 0 else sourceList.size
        for (i in 0 until sourceSize) {
            val item = sourceList[i]
            currentItems.put(i, item)
        }

        // 更新 gridSize (grid mode) 与真实 items 数量保持一致
        adapter.gridMode = if (sourceSize == 0) 0 else sourceSize - 1

        // 检查是否有待处理的刷新请求
        if (adapter.needsRefresh) {
            adapter.needsRefresh = false // 重置刷新标志

            val optimalMode = adapter.pendingPosition

            // 应用新的布局模式
            adapter.switchLayoutMode(optimalMode)
        }

        // Runs after items, grid size and any pending mode are set, so the redraw sees all three.
        adapter.notifyDataSetChanged()

        if (fragment.nvrViewModel.channelLoaded) {
            if (fragment.nvrViewModel.channelLoaded) {
                // find the page that shows the selected channel
                val pageItems = fragment.videoAdapter.items
                val size = pageItems.size()
                var targetPage = 0
                for (i in 0 until size) {
                    val keyAt = pageItems.keyAt(i)
                    // If several items match currentIndex the last key wins; with no match page 0
                    // is used.
                    if (pageItems.valueAt(i).channelNo == fragment.nvrViewModel.currentIndex) {
                        targetPage = keyAt
                    }
                }
                fragment.videoAdapter.selectedIndex = targetPage
                fragment.videoAdapter.switchLayoutMode(0)
                (fragment.binding as FragmentNvrLiveBinding).livePager.setCurrentItem(targetPage, false)
                // Once set, later calls no longer choose a default mode in the branch below.
                fragment.nvrViewModel.selectionRestored = true
            }
        } else if (!fragment.nvrViewModel.selectionRestored) {
            val targetMode = if (fragment.nvrViewModel.lastSelectedIndex == -1) {
                // With no remembered selection, more than 4 entities picks mode 2, otherwise 1;
                // e.g. 6 entities gives 2 and 4 gives 1.
                if ((fragment.viewModel as NvrLiveViewModel).entities.size > 4) 2 else 1
            } else {
                fragment.nvrViewModel.lastSelectedIndex
            }

            fragment.videoAdapter.switchLayoutMode(targetMode)
            fragment.nvrViewModel.splitMode.value = targetMode
        }

        // 观察通道状态（防重复观察）
        if (!fragment.pendingFlag) {
            // pendingFlag is never reset here, so statusUpdate is observed at most once while it
            // stays set.
            fragment.pendingFlag = true
            val channelObserver = ChannelStatusUpdater(fragment)
            fragment.nvrViewModel.statusUpdate.observe(
                fragment.viewLifecycleOwner, Observer(channelObserver)
            )
        }
    }
}
