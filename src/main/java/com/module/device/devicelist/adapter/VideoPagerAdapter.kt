/*
 * Grid pager adapter that lays play nodes out as video cells, keyed by grid position in
 * nodesByPosition, and tracks the current layout index (displayMode) and the previous one
 * (layoutMode). A layout switch recomputes both, passes the page holding selectedIndex to
 * onLayoutModeChanged, which records page data on selectedNode, and then rebinds all cells.
 * bindGridItem forwards to the open bindVideoItem so a subclass can change how a cell is bound,
 * while the attach hooks prepare the node's player and set the cell's msgId.
 */
package com.module.device.devicelist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.module.device.devicelist.widget.VideoItemView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.AbstractGridPageAdapter
import app.json.StreamKeyBuilder
import app.paging.PageIndexer
import app.playback.PlayFunctionManager
import app.alert.state.BasePlayViewModel
import app.doorbell.ui.ItemActionRunnable

abstract class VideoPagerAdapter(
    owner: LifecycleOwner,
    context: Context,
    appUuid: String
) : AbstractGridPageAdapter<VideoItemView>() {

    var selectedNode: BasePlayViewModel? = null
    val currentItem get() = selectedNode

    /** The pager's scroll state (ViewPager2.SCROLL_STATE_*); 0 while idle. */
    var scrollState = 0
    private var layoutMode = 0
    private val lifecycleOwner: LifecycleOwner = owner
    private val context: Context = context
    private val appUuid = appUuid
    var pageSize = 1
    val nodesByPosition: SparseArray<BasePlayViewModel> = SparseArray()
    var displayMode = 2
    val updateTask = androidx.camera.core.processing.SnapshotFadeOutRunnable(5, this)

    override fun moveItem(fromIndex: Int, toIndex: Int) {
        // Exchanging the two entries keeps every other position; selectedIndex moves with the
        // dragged item.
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
        val alternateMode: Int
        // There is no wireless check here: the previous index becomes 2 when more than four nodes
        // are mapped, else 1, and is replaced only when newMode matches it. With six nodes,
        // newMode 0 gives layoutMode 2, while newMode 2 gives layoutMode 0.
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

        // The page comes from integer division: selectedIndex 9 with a cycleLength of 4 from the
        // new indexer gives page 2.
        onLayoutModeChanged(displayMode, layoutMode, selectedIndex / getLayoutMode(getLayoutModeIndex()).cycleLength)
        notifyDataSetChanged()
        return true
    }

    override fun onLayoutModeChanged(targetMode: Int, sourceMode: Int, gridPosition: Int) {
        Log.d("VideoPagerAdapter", "dispatchGridModeChanged newMode: " + targetMode + "  oldMode: " + sourceMode + "  targetPage: " + gridPosition)

        val pageCount: Int = getItemCount()
        val firstPosition: Int = firstPositionOf(gridPosition)
        val lastPosition: Int = lastPositionOf(gridPosition)

        // Nothing is recorded when selectedNode is null; otherwise lastState changes only for a
        // paused node and isShowing is true just for mode 0.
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
        // The indexer is the one createSoundMode returns for the requested mode.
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
        // Gestures go to the player only in layout 0, when selectedIndex is below the number of
        // mapped entries and the cell has a node with a nonzero playHandle.
        if (this.displayMode == 0 && this.selectedIndex < nodesByPosition!!.size()) {
            val n = nodesByPosition!![this.selectedIndex]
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
     * Dragging needs a node in the cell; swapping is refused at every position.
     */
    override fun canDrag(pos: Int): Boolean {
        return nodesByPosition[pos] != null
    }

    override fun canSwap(pos: Int): Boolean {
        return false
    }

    override fun prepareGrid(pager: GridLayout) {
    }

    override fun createGridView(): VideoItemView {
        Log.e("VideoPagerAdapter", "onCreateGrid")
        return VideoItemView(context, null)
    }

    /**
     * Open so subclasses can replace binding; an empty position is bound with null and logged.
     */
    open fun bindVideoItem(itemPos: Int, gridPos: Int, videoItem: VideoItemView, pager: GridLayout) {
        val node = nodesByPosition[itemPos]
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
        // Before the base attach, the node's stop condition is made to return false and hint
        // retries are turned off.
        node?.player?.setStopCondition({ false })
        node?.retryOnHint = false
        super.attachGridLayout(gridLayout, itemPos)
        // Posted on the grid layout with a 200 ms delay, whether or not the cell has a node.
        gridLayout.postDelayed(ItemActionRunnable(node, 0), 200)
    }

    override fun onViewAttached(itemView: View, itemPos: Int) {
        val videoItem = itemView as VideoItemView
        val node = nodesByPosition[itemPos]
        // The key uses channelNo, or 0 for an empty cell, and becomes the cell's msgId.
        val streamKey = StreamKeyBuilder.buildStreamKey(
            0x1,
            appUuid,
            node?.channelNo ?: 0
        )
        videoItem.msgId = streamKey
    }

    override fun bindGridItem(itemPos: Int, gridPos: Int, itemView: View, pager: GridLayout) {
        bindVideoItem(itemPos, gridPos, itemView as VideoItemView, pager)
    }
}
