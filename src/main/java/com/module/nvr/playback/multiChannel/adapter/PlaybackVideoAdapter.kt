/*
 * Pages ChannelPlaybackPresenter objects into grids of PlaybackVideoView cells; pageViews stores
 * them by adapter position. Attaching a cell registers the player kept in its surface tag as a
 * surface callback, with a stream key built from appUuid and the channel. Detaching a cell hides
 * the surface and unregisters the player. Layout switches are only recorded while pageViews is
 * empty. Drags and moves swap presenters in pageViews and set stop conditions, which runnables
 * posted a short time later reset.
 */
package com.module.nvr.playback.multiChannel.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import app.grid.gesture.GridItemCallback
import androidx.camera.core.impl.ResetSwappedConditionsRunnable
import androidx.core.app.ResetConditionsRunnable
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.alert.defaults.BooleanFalseSupplier
import app.json.StreamKeyBuilder
import app.paging.PageIndexer
import app.playback.PlayFunctionManager
import app.playback4.CloudPlaybackPlayer
import com.module.nvr.R
import com.module.nvr.databinding.PlaybackVideoViewBinding
import com.module.nvr.widget.PlaybackVideoView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.AbstractGridPageAdapter
import playback.ChannelPlaybackPresenter

abstract class PlaybackVideoAdapter(val context: Context,val appUuid:String) :
    AbstractGridPageAdapter<PlaybackVideoView>() {
    /**
     * Set when a layout switch arrives while pageViews is empty; also readable as
     * hasPendingLayout.
     */
    var pendingScroll = false
    /**
     * The layout mode requested while pageViews was empty; read back through pendingLayout.
     */
    var pendingPosition = 0
    var gridMode = 1
    /**
     * Holds one presenter per adapter position; a position with no key reads as null.
     */
    val pageViews = SparseArray<ChannelPlaybackPresenter>()

    // The names the multi-channel screen uses.
    val dataList get() = pageViews
    var lastIndex: Int
        get() = gridMode
        set(value) { gridMode = value }
    var hasPendingLayout: Boolean
        get() = pendingScroll
        set(value) { pendingScroll = value }
    val pendingLayout get() = pendingPosition
    val currentMode get() = layoutModeIndex
    /** The selected channel while one channel fills each page. */
    var singlePosition: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    var clickListener: GridItemCallback<PlaybackVideoView>?
        get() = selectListener
        set(value) { selectListener = value }

    /** The pager's host view, supplied by the screen. */
    abstract fun getContainer(): ViewGroup

    override fun createContainer(): ViewGroup = getContainer()

    /** Called after the grid mode changed; viewPagePos is the page holding the selection. */
    open fun onModeChanged(newMode: Int, oldMode: Int, viewPagePos: Int) {}

    fun setLayoutMode(mode: Int) = switchLayoutMode(mode)

    /** Selects the first cell of the page. */
    fun updateSelected(page: Int) {
        selectedIndex = firstPositionOf(page)
    }

    fun notifyPageChanged(page: Int) = notifyItemChanged(page)

    override fun prepareGrid(gridLayout: GridLayout) {
    }

    /**
     * i is the adapter position and picks the presenter; i2, the grid position, is only logged. A
     * missing presenter still calls bindPlayEntity, with null, rather than skipping the bind.
     */
    override fun bindGridItem(i: Int, i2: Int, view: View, gridLayout: GridLayout) {
        val holder = view as PlaybackVideoView
        val play = pageViews[i]
        if (play != null) {
            Log.e("PlaybackVideoAdapter","onBindGridView adapterPos: $i   gridPos: $i2")
            holder.bindPlayEntity(pageViews[i])
        } else {
            holder.bindPlayEntity(null)
            Log.e("PlaybackVideoAdapter","onBindGridView adapterPos: $i   gridPos: $i2  bind null")
        }
    }

    override fun createGridView(): PlaybackVideoView {
        Log.e("PlaybackVideoAdapter","onCreateGrid")
        return PlaybackVideoView(context)
    }

    override fun onViewAttached(view: View, adapterPos: Int) {
        val videoView = view as PlaybackVideoView
        Log.e("PlaybackVideoAdapter","onGridAttachedFromWindow adapterPos: $adapterPos")
        val playbackPresenter = pageViews[adapterPos]
        val channelIndex = playbackPresenter?.channelIndex?:0
        // A missing presenter falls back to channel 0. The stream key is built from the constant
        // 2, appUuid and the channel index.
        val playKey = StreamKeyBuilder.buildStreamKey(
            2,
            appUuid,
            channelIndex
        )
        val videoViewBinding: PlaybackVideoViewBinding = videoView.binding
        val callback = videoViewBinding.surfaceView.getTag(R.id.playback_item_id)
        // The player comes from the surface's tag, and without a tag nothing is registered. msgId
        // is set before the player is added as a surface callback.
        if (callback != null) {
            Log.e("PlaybackVideoView",
                "addCallback " + videoView + "  " + videoView.findViewTreeLifecycleOwner()
            )
            val playback = callback as CloudPlaybackPlayer
            playback.msgId = playKey
            videoViewBinding.surfaceView.holder.addCallback(playback)
        }
    }

    override fun onViewDetached(view: View, adapterPos: Int) {
        val videoView = view as PlaybackVideoView
        Log.e("PlaybackVideoAdapter","onGridDetachedFromWindow adapterPos: $adapterPos")
        val videoViewBinding: PlaybackVideoViewBinding = videoView.binding
        val callback = videoViewBinding.surfaceView.getTag(R.id.playback_item_id)
        if (callback != null) {
            Log.e("PlaybackVideoView", "removeCallback " + videoView)
            videoViewBinding.surfaceView.visibility = View.GONE
            videoViewBinding.surfaceView.holder.removeCallback((callback as CloudPlaybackPlayer))
        }
    }

    override fun onLayoutModeChanged(pageIndex: Int, everGetPageCnt: Int, targetPageCnt: Int) {
        Log.e("PlaybackVideoAdapter","dispatchGridModeChanged targetPage: $targetPageCnt")
        onModeChanged(pageIndex, everGetPageCnt, targetPageCnt)
    }

    override fun onZoom(
        x: Float,
        y: Float,
        scale: Float,
        mousButton: Int,
    ) {
        // Only layout mode 0 forwards the gesture; in any other mode the zoom is dropped. The
        // selected index is checked against the size of pageViews, and a play handle of 0 sends
        // nothing.
        when (layoutModeIndex) {
            0 -> {
                if (selectedIndex >= pageViews.size()) return
                val playbackPresenter = pageViews[selectedIndex] ?: return
                val playHandle = playbackPresenter.playbackConfig.playHandle
                if (playHandle!=0L) {
                    PlayFunctionManager.sendMouseEventDefault(playHandle, x, y, scale, mousButton)
                }
            }
        }
    }

    override fun getLayoutMode(mode: Int): PageIndexer {
        viewCache
        return PlayFunctionManager.createSoundMode(mode)
    }

    override fun getLastItemIndex(): Int {
        return gridMode
    }

    override fun getItemViewType(position: Int): Int {
        return layoutModeIndex
    }

    override fun canDrag(position: Int): Boolean {
        // Only positions that hold a presenter can be dragged.
        return pageViews[position] != null
    }

    override fun onDragStart(srcPosition: Int, dragView: PlaybackVideoView) {
        val holder = dragView as PlaybackVideoView
        // The dragged surface becomes a media overlay for the drag and onDragEnd turns this off
        // again. The presenter gets BooleanFalseSupplier as its stop condition.
        holder.surfaceView.setZOrderMediaOverlay(true)
        val entity = pageViews[srcPosition]
        if (entity!=null) {
            entity.playbackConfig.setStopCondition(BooleanFalseSupplier)
        }
    }

    override fun onDragEnd(srcPosition: Int, targetPosition: Int, dragView: View, gridLayout: GridLayout) {
        val holder = dragView as PlaybackVideoView
        holder.surfaceView.setZOrderMediaOverlay(false)
        val srcPlayEntity = pageViews[srcPosition]
        val targetPlayEntity = pageViews[targetPosition]
        // Both presenters, either of which may be null, are handed to
        // ResetSwappedConditionsRunnable, which is posted 300 ms later on the grid layout.
        gridLayout.postDelayed(
            ResetSwappedConditionsRunnable(3, srcPlayEntity, targetPlayEntity),
            300
        )
    }

    override fun canSwap(position: Int): Boolean {
        return false
    }

    override fun switchLayoutMode(latestMode: Int): Boolean {
        // Example: with no presenters, a request for mode 4 sets pendingScroll to true and
        // pendingPosition to 4, returns false and skips the base switch.
        if (pageViews.size() == 0) {
            pendingScroll = true
            pendingPosition = latestMode
            return false
        }
        return super.switchLayoutMode(latestMode)
    }

    override fun moveItem(srcPosition: Int, targetPosition: Int) {
        // Example: with A at 0 and B at 2, the move leaves B at 0 and A at 2, and the selection
        // moves to 2. A null source writes null into the target position.
        val srcPlayEntity = pageViews[srcPosition]
        val targetPlayEntity = pageViews[targetPosition]
        // Only the presenter that moves into the source position gets GridSwapFlagSupplier as its
        // stop condition.
        if (targetPlayEntity != null) {
            targetPlayEntity.playbackConfig.setStopCondition(GridSwapFlagSupplier)
        }
        pageViews.put(srcPosition, targetPlayEntity)
        pageViews.put(targetPosition, srcPlayEntity)
        selectedIndex = targetPosition
    }

    override fun attachGridLayout(gridLayout: GridLayout, position: Int) {
        val play = pageViews[position]
        if (play != null) {
            // The stop condition is set and firstPlay is set to false before
            // super.attachGridLayout runs. ResetConditionsRunnable is posted 200 ms afterwards
            // with the presenter, which may be null.
            play.playbackConfig.setStopCondition(GridDetachFlagSupplier)
        }
        if (play != null) {
            play.firstPlay = false
        }
        super.attachGridLayout(gridLayout, position)
        gridLayout.postDelayed(ResetConditionsRunnable(9, play), 200)
    }
}
