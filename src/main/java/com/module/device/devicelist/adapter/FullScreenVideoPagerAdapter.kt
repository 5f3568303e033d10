/*
 * Grid pager adapter that shows play nodes as full-screen video cells, with nodesByPosition
 * mapping each cell position to its node. displayMode is the current layout index and layoutMode
 * the previous one; switchLayoutMode sets both, reports the change to onLayoutModeChanged, which
 * writes page data into selectedNode, and then redraws every cell. Cells are bound to their node
 * or to null, primed for playback when attached and given a stream key as msgId. Zoom gestures
 * reach the selected cell's player only in layout 0.
 */
package com.module.device.devicelist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.module.device.devicelist.widget.FullScreenVideoItemView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.AbstractGridPageAdapter
import app.json.StreamKeyBuilder
import app.paging.PageIndexer
import app.playback.PlayFunctionManager
import app.alert.state.BasePlayViewModel
import app.doorbell.ui.ItemActionRunnable
import app.device.util.DeviceTypeUtils

abstract class FullScreenVideoPagerAdapter(
    owner: LifecycleOwner,
    context: Context,
    appUuid: String
) : AbstractGridPageAdapter<FullScreenVideoItemView>() {

    var selectedNode: BasePlayViewModel? = null
    private var layoutMode = 0
    private val lifecycleOwner: LifecycleOwner = owner
    private val context: Context = context
    private val appUuid = appUuid
    var pageSize = 1
    val nodesByPosition: SparseArray<BasePlayViewModel> = SparseArray()
    var displayMode = 2

    override fun moveItem(fromIndex: Int, toIndex: Int) {
        // Swaps both entries, and the selection follows the dragged item to toIndex.
        val fromNode = nodesByPosition[fromIndex]
        val toNode = nodesByPosition[toIndex]
        nodesByPosition.put(fromIndex, toNode)
        nodesByPosition.put(toIndex, fromNode)
        selectedIndex = toIndex
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutModeIndex()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun switchLayoutMode(newMode: Int): Boolean {
        val streamKey = selectedNode?.streamKey ?: ""
        // A wireless stream forces both layout indexes to 0 whatever newMode asks; with no
        // selected node the empty key is tested.
        if (DeviceTypeUtils.isWireless(streamKey)) {
            displayMode = 0
            layoutMode = 0
        } else {
            val alternateMode: Int
            // Otherwise the previous index is 2 for more than four nodes, else 1, unless newMode
            // equals it. Example: three nodes and newMode 0 give layoutMode 1 and displayMode 0;
            // three nodes and newMode 1 give layoutMode 0 and displayMode 1.
            if (nodesByPosition.size() > 4) {
                alternateMode = 2
            } else {
                alternateMode = 1
            }

            if (newMode != alternateMode) {
                layoutMode = alternateMode
            } else if (newMode == 0) {
                layoutMode = 1
            } else {
                layoutMode = 0
            }

            if (displayMode != newMode) {
                displayMode = newMode
            }
        }
        // The page passed on is selectedIndex divided by the cycleLength of the new layout's
        // indexer; with selectedIndex 5 and cycleLength 4 that is page 1.
        onLayoutModeChanged(displayMode, layoutMode, selectedIndex / getLayoutMode(getLayoutModeIndex()).cycleLength)
        notifyDataSetChanged()
        return true
    }

    override fun onLayoutModeChanged(targetMode: Int, sourceMode: Int, gridPosition: Int) {
        Log.d("VideoPagerAdapter", "dispatchGridModeChanged newMode: " + targetMode + "  oldMode: " + sourceMode + "  targetPage: " + gridPosition)

        val pageCount: Int = getItemCount()
        val firstPosition: Int = firstPositionOf(gridPosition)
        val lastPosition: Int = lastPositionOf(gridPosition)

        // Only selectedNode is updated: it takes the page's first and last positions, a new
        // lastState only while paused, isShowing only for mode 0, and the page with the total item
        // count.
        selectedNode?.let { node ->
            node.lastChannel = firstPosition
            node.lastPage = lastPosition
            if (node.paused) {
                node.lastState = targetMode
            }
            node.isShowing = targetMode == 0
            node.updatePageState(gridPosition, pageCount)
        }
    }

    override fun getLayoutMode(mode: Int): PageIndexer {
        viewCache
        // Each call returns the indexer that PlayFunctionManager.createSoundMode gives for mode.
        return PlayFunctionManager.createSoundMode(mode)
    }

    override fun getLayoutModeIndex(): Int {
        return displayMode
    }

    override fun setLayoutModeIndex(mode: Int) {
        this.displayMode = mode
    }

    override fun getPreviousLayoutModeIndex(): Int {
        return layoutMode
    }

    override fun setPreviousLayoutModeIndex(mode: Int) {
        this.layoutMode = mode
    }

    override fun getLastItemIndex(): Int {
        return pageSize
    }

    override fun onZoom(offsetX: Float, relativeX: Float, offsetY: Float, direction: Int) {
        // SparseArray.size() counts stored entries, so the index is compared with how many cells
        // are mapped; events are sent only while the player's playHandle is nonzero.
        if (this.displayMode == 0 && this.selectedIndex < nodesByPosition.size()) {
            val n = nodesByPosition[this.selectedIndex]
            if (n == null) {
                return
            }
            val n2 = n.player

            if (n2.playHandle != 0L) {
                PlayFunctionManager.sendMouseEventDefault(n2.playHandle, offsetX, relativeX, offsetY, direction)
            }
        }
    }

    /**
     * Only cells holding a node can be dragged, and canSwap refuses swaps for every position.
     */
    override fun canDrag(pos: Int): Boolean {
        return nodesByPosition[pos] != null
    }

    override fun canSwap(pos: Int): Boolean {
        return false
    }

    override fun prepareGrid(pager: GridLayout) {
    }

    override fun createGridView(): FullScreenVideoItemView {
        Log.e("VideoPagerAdapter", "onCreateGrid")
        return FullScreenVideoItemView(context, null)
    }

    override fun bindGridItem(itemPos: Int, gridPos: Int, itemView: View, pager: GridLayout) {
        val videoItem = itemView as FullScreenVideoItemView
        val node = nodesByPosition[itemPos]
        // A missing node is still bound, with null, and logged.
        if (node != null) {
            videoItem.bind(lifecycleOwner, nodesByPosition[itemPos])
            videoItem.selectedNode = selectedNode
        } else {
            val title: String = "onBindGridView adapterPos: " + itemPos + "   gridPos: " + gridPos + "  bind null"
            videoItem.bind(lifecycleOwner, null)
            Log.d("VideoPagerAdapter", title)
        }
    }

    override fun attachGridLayout(gridLayout: GridLayout, itemPos: Int) {
        val node = nodesByPosition[itemPos]
        // Set before super.attachGridLayout: the stop condition returns false and retryOnHint is
        // cleared; a cell without a node skips both.
        node?.player?.setStopCondition({ false })
        node?.retryOnHint = false
        super.attachGridLayout(gridLayout, itemPos)
        // The item action runs 200 ms after attaching, even when node is null.
        gridLayout.postDelayed(ItemActionRunnable(node, 0), 200)
    }

    override fun onViewAttached(itemView: View, itemPos: Int) {
        val videoItem = itemView as FullScreenVideoItemView
        val node = nodesByPosition.get(itemPos)
        // An empty cell uses channel 0 in its stream key.
        val streamKey = StreamKeyBuilder.buildStreamKey(
            0x1,
            appUuid,
            node?.channelNo ?: 0
        )
        videoItem.msgId = streamKey
    }

}
