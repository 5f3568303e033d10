/*
 * Grid page adapter for live preview tiles. A SparseArray keyed by page item index maps each slot
 * to a LiveChannelPlayEntity, and LiveVideoView tiles are bound and hooked to their PreviewPlayer
 * through that array. Dragging lifts the tile's surface and changes its player's stop condition,
 * and a drop posts a SwapRunnable for the two slots. Zoom gestures go to the selected entity's
 * play handle, and layout switches are refused while no entities exist.
 */
package com.module.basicfunction.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import app.device.state2.LiveChannelPlayEntity
import app.json.StreamKeyBuilder
import app.paging.PageIndexer
import app.playback.PlayFunctionManager
import app.playback4.PreviewPlayer
import conditions.DragStopCondition
import com.module.basicfunction.R
import com.module.basicfunction.widget.LiveVideoView
import com.tencent.mars.xlog.Log
import com.obrora.uikit.grid.GridLayout
import com.obrora.uikit.grid.page.AbstractGridPageAdapter
import tasks.SwapRunnable

abstract class LiveVideoAdapter(val context: Context, val appUuid: String) :
    AbstractGridPageAdapter<LiveVideoView>() {

    /**
     * Keys are page item indices. A missing key means an empty tile, which binds null and cannot
     * be dragged.
     */
    val items = SparseArray<LiveChannelPlayEntity>()

    var needsRefresh: Boolean = false

    var pendingPosition: Int = 0

    var gridMode = 1;


    override fun onDragStart(index: Int, dragView: LiveVideoView) {
        val videoView = dragView as LiveVideoView
        // Media-overlay Z order keeps the dragged tile's SurfaceView above the other tiles'
        // surfaces while it moves; onDragEnd resets it.
        videoView.surfaceView.setZOrderMediaOverlay(true)
        val entity = items.get(index)
        if (entity != null) {
            val controller = entity.controller
            if (controller != null) {
                // The player's stop condition is replaced by the shared drag condition for the
                // length of the drag.
                controller.stopCondition = DragStopCondition.instance
            }
        }
    }

    override fun onDragEnd(fromIndex: Int, toIndex: Int, dragView: View, gridLayout: GridLayout) {
        val videoView = dragView as LiveVideoView
        videoView.surfaceView.setZOrderMediaOverlay(false)
        val fromEntity = items.get(fromIndex)
        val toEntity = items.get(toIndex)
        // The swap runs 300 ms after the drop, with the entities read now; either one may be null
        // for an empty slot.
        gridLayout.postDelayed(SwapRunnable(1, fromEntity, toEntity), 300L)

    }

    override fun canSwap(adapterPosition: Int): Boolean {
        return false
    }

    /**
     * Swaps the two slot entries in place, gives the entity moved into fromIndex a stop condition
     * that always answers false, and selects toIndex. Example: moving 0 to 2 puts the old slot-2
     * entity at 0 and selects slot 2.
     */
    override fun moveItem(fromIndex: Int, toIndex: Int) {
        val fromEntity = items.get(fromIndex)
        val toEntity = items.get(toIndex)

        if (toEntity != null) {
            val controller = toEntity.controller
            if (controller != null) {
                controller.stopCondition = FalseSupplier()
            }
        }

        items.put(fromIndex, toEntity)
        items.put(toIndex, fromEntity)
        selectedIndex = toIndex
    }

    override fun onZoom(
        zoomFactor: Float,
        offsetX: Float,
        offsetY: Float,
        flag: Int
    ) {

        // Zoom is only handled in layout mode 0.
        if (layoutModeIndex != 0) {
            return;
        }

        val index = selectedIndex
        // Returns when the sparse array holds no entry under the selected index.
        if (items.indexOfKey(index) < 0) {
            return;
        }
        val entity = items.get(selectedIndex)
        if (entity == null) {
            return;
        }
        val controller = entity.controller;
        var playHandle: Long = controller.playHandle
        // A zero handle is skipped and the gesture is dropped.
        if (playHandle != 0L) {
            PlayFunctionManager.sendMouseEventDefault(
                playHandle,
                zoomFactor,
                offsetX,
                offsetY,
                flag
            );
        }
    }


    override fun getItemViewType(adapterPosition: Int): Int {
        // All tiles share one view type: the current layout mode index.
        return layoutModeIndex
    }

    override fun onLayoutModeChanged(oldMode: Int, newMode: Int, targetState: Int) {
        Log.e(LiveVideoAdapter::class.java.simpleName, "dispatchGridModeChanged targetPage: $targetState");
    }

    override fun createGridView(): LiveVideoView {

        Log.e(LiveVideoAdapter::class.java.simpleName, "onCreateGrid")

        return LiveVideoView(context)
    }

    override fun prepareGrid(gridLayout: GridLayout) {
    }

    override fun bindGridItem(
        pageItemIndex: Int,
        position: Int,
        gridView: View,
        gridLayout: GridLayout
    ) {
        val videoView = gridView as LiveVideoView
        // The entity is looked up by pageItemIndex, not by the grid position.
        val entity: LiveChannelPlayEntity? = items.get(pageItemIndex)
        if (null != entity) {
            Log.e(
                LiveVideoAdapter::class.java.simpleName,
                "onBindGridView adapterPos: $pageItemIndex   gridPos: $position"
            )
            videoView.bindPlayEntity(items.get(pageItemIndex))
        } else {
            videoView.bindPlayEntity(null)
            Log.e(
                LiveVideoAdapter::class.java.simpleName,
                "onBindGridView adapterPos: $pageItemIndex   gridPos: $position  bind null"
            )
        }
    }

    override fun canDrag(adapterPosition: Int): Boolean {
        val item: LiveChannelPlayEntity? = this.items.get(adapterPosition);
        return null != item;
    }

    override fun attachGridLayout(gridLayout: GridLayout, index: Int) {

        val liveViewEntity: LiveChannelPlayEntity? = this.items.get(index);
        // The entity is marked inactive before the base class attaches the grid.
        liveViewEntity?.active = false;
        super.attachGridLayout(gridLayout, index)

    }

    override fun onViewAttached(gridView: View, index: Int) {
        val view = gridView as LiveVideoView
        Log.e(
            LiveVideoAdapter::class.java.simpleName,
            "onGridAttachedFromWindow adapterPos: $index"
        )
        val channelEntity = items.get(index)
        // An empty slot still builds a stream key, using channel 0.
        var channel = 0
        if (null != channelEntity) {
            channel = channelEntity.channelNo
        }
        val streamKey: String = StreamKeyBuilder.buildStreamKey(
            1,
            appUuid,
            channel
        )
        val binding = view.binding

        // The PreviewPlayer is stored as a tag on the surface view, and untagged tiles get no
        // callback. Its msgId is set to this slot's stream key before it is added as a
        // SurfaceHolder callback, so surface events reach it.
        val tag = binding.surfaceView.getTag(R.id.preview_item_id)
        if (null != tag) {
            Log.d("LiveVideoView","addCallback ${System.identityHashCode(view)}")
            val player: PreviewPlayer = tag as PreviewPlayer
            player.msgId = streamKey
            binding.surfaceView.getHolder().addCallback(player)
        }
    }

    override fun onViewDetached(gridView: View, index: Int) {
        val view = gridView as LiveVideoView
        Log.e(
            LiveVideoAdapter::class.java.simpleName,
            "onGridDetachedFromWindow adapterPos: $index"
        )
        val binding = view.binding

        val tag = binding.surfaceView.getTag(R.id.preview_item_id)
        if (null != tag) {
            Log.d("LiveVideoView","removeCallback ${System.identityHashCode(view)}")
            // The surface is hidden and the player is removed from the holder callbacks, which
            // undoes onViewAttached.
            binding.surfaceView.visibility = View.GONE
            binding.surfaceView.getHolder().removeCallback(tag as PreviewPlayer)
        }
    }

    override fun switchLayoutMode(gridCount: Int): Boolean {

        // With no items the switch is not performed: the request is recorded in needsRefresh and
        // pendingPosition, and false is returned.
        if (0 == items.size()) {
            needsRefresh = true;
            pendingPosition = gridCount;
            return false;
        }

        return super.switchLayoutMode(gridCount)
    }

    /**
     * A stop condition that always returns false; moveItem installs it on the entity moved into
     * the vacated slot.
     */
    class FalseSupplier() : Function0<Boolean> {
        override fun invoke(): Boolean {
            return false
        }
    }

    override fun getLayoutMode(index: Int): PageIndexer {
        viewCache
        return PlayFunctionManager.createSoundMode(index)
    }

    override fun getLastItemIndex(): Int {
        return gridMode
    }
}
