/*
 * Switches a GroupItem's selected child when a full-screen grid cell is chosen. A different index
 * stops playback, moves the sound state and selectedIndex to that child, and restarts playback.
 * selectGrid then marks the cell.
 */
package com.module.device.devicelist.provider

import com.module.device.devicelist.widget.FullScreenVideoItemView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.BaseVideoClickListener
import app.livepreview.FullScreenNvrProvider
import app.alert.state.BasePlayViewModel
import app.alert.state.GroupItem

class FullScreenNvrVideoClickListener(
    private val provider: FullScreenNvrProvider,
    private val viewModel: GroupItem
) : BaseVideoClickListener<FullScreenVideoItemView>() {

    override fun onGridSelected(
        pageIndex: Int,
        pageSize: Int,
        childView: FullScreenVideoItemView,
        grid: GridLayout
    ) {
        Log.d(provider.logTag2, "onGridClick grid selected: ${childView.isSelected}")
        if (viewModel.selectedIndex != pageIndex) {
            // With no page listener set, the whole switch is skipped, including the sound and
            // index update, but selectGrid still runs.
            provider.pageListener?.apply {
                onStopEntity(viewModel)
                // onStopEntity and onPlayEntity run even for an out-of-range pageIndex. In that
                // case neither the sound state nor selectedIndex changes.
                if (pageIndex >= 0 && pageIndex < viewModel.children.size) {
                    // The group takes over the sound value of the child it now points at. For
                    // example, choosing index 2 copies children[2].soundLive.value.
                    viewModel.soundLive.value =
                        (viewModel.children[pageIndex] as BasePlayViewModel).soundLive.value
                    viewModel.selectedIndex = pageIndex
                }
                onPlayEntity(viewModel)
            }
        }
        selectGrid(pageIndex, pageSize, childView, grid)
    }

    override fun isSelectionChanged(
        pageSize: Int,
        childView: FullScreenVideoItemView?
    ): Boolean {
        // A selection only counts when the base check passes and the cell has a playEntity, so an
        // empty cell never counts.
        return super.isSelectionChanged(pageSize, childView) && childView?.playEntity != null
    }
}
