/*
 * Handles a cell being chosen in the device-list NVR grid. An empty cell during playback only
 * toggles recording. Otherwise a new in-range index moves sound from the old channel to the new
 * one. The cell's selected state then picks between toggling recording and showing loading before
 * selectGrid marks the cell.
 */
package com.module.device.devicelist.provider

import com.module.device.devicelist.widget.VideoItemView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.BaseVideoClickListener
import app.livepreview.NvrProvider
import app.alert.state.BasePlayViewModel
import app.alert.state.NvrItem

class NvrVideoClickListener(
    private val provider: NvrProvider,
    private val viewModel: NvrItem
) : BaseVideoClickListener<VideoItemView>() {

    override fun onGridUpdated(
        pageIndex: Int,
        pageSize: Int,
        childView: VideoItemView,
        grid: GridLayout
    ) {
        super.onGridUpdated(pageIndex, pageSize, childView, grid)
    }

    override fun isSelectionChanged(
        pageSize: Int,
        childView: VideoItemView?
    ): Boolean {
        return super.isSelectionChanged(pageSize, childView) && childView?.playEntity != null
    }

    override fun onGridSelected(
        pageIndex: Int,
        pageSize: Int,
        childView: VideoItemView,
        grid: GridLayout
    ) {
        Log.d(provider.providerTag, "onGridClick grid selected: ${childView.isSelected}")
        // Returns early, so for an empty cell during playback neither the selected index nor the
        // grid selection changes.
        if (childView.playEntity == null && viewModel.playingFlag.value!!) {
            viewModel.onRecordToggle()
            return
        }
        if (pageIndex >= 0 && pageIndex < viewModel.channelItems.size && viewModel.selectedIndex != pageIndex) {
            // The !! throws if soundLive has no value. The old channel is read through
            // selectedIndex before that index is overwritten below.
            val soundCtrl = viewModel.soundLive.value!!
            val previous = viewModel.channelItems[viewModel.selectedIndex] as BasePlayViewModel
            val next = viewModel.channelItems[pageIndex] as BasePlayViewModel
            if (soundCtrl) {
                previous.controlSound(true)
                next.controlSound(false)
            } else {
                next.controlSound(true)
            }
            viewModel.selectedIndex = pageIndex
        }
        val selected = childView.isSelected
        if (selected) {
            // Both branches act only while playingFlag is true; when it is false the cell is just
            // selected.
            if (viewModel.playingFlag.value!!) viewModel.onRecordToggle()
        } else {
            if (viewModel.playingFlag.value!!) viewModel.showLoading()
        }
        selectGrid(pageIndex, pageSize, childView, grid)
    }
}
