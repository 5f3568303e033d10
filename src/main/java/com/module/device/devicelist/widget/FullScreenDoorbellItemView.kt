/*
 * Binds one play view model to a full-screen list item with two RSSurfaceViews: a full-size one
 * and a small one inside video_card2. bindPlayEntity tags the item and both surfaces, picks the
 * front surface as the one outside video_card2, registers the player's holder callbacks and wires
 * zoom, touch and swap handlers on cardView. onAttachedToWindow finds the RecyclerView, starts
 * playback and re-registers callbacks without consulting the mute state. onDetachedFromWindow
 * stops playback unless a start is pending, then removes the callbacks from both holders.
 */
package com.module.device.devicelist.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.playback.callbacks.ViewTouchListener
import com.module.device.R
import com.module.device.databinding.ItemFullScreenDoorbellBinding
import app.alert.state.BasePlayViewModel
import app.alert.state.SurfaceItem
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import app.util.AppUtils
import app.playback.PlayFunctionManager
import app.json.StreamKeyBuilder
import app.video2.PreviewSwapper
import app.video2.VideoViewSizer

@SuppressLint("ClickableViewAccessibility")
class FullScreenDoorbellItemView
constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val binding: ItemFullScreenDoorbellBinding =
        ItemFullScreenDoorbellBinding.inflate(LayoutInflater.from(context), this, true)

    val userId = AppUtils.userId

    // Zoom gestures become mouse events only while playHandle is nonzero. The final flag is true
    // for a surface in video_card2 when exchangeSurface is false, and for one outside it when
    // exchangeSurface is true. isZooming decides whether the RecyclerView may intercept.
    private val surfaceTouchCallback = object : RSSurfaceView.OnZoomListener {
        override fun onZoom(x: Float, y: Float, delta: Float, flag: Int, surfaceView: RSSurfaceView) {
            val entity = surfaceView.getTag(R.id.preview_item_id) as BasePlayViewModel
            var playHandle = entity.player.playHandle
            if (playHandle != 0L) {
                PlayFunctionManager.sendMouseEvent(playHandle, x, y, delta, flag, if (entity.player.exchangeSurface) {
                    (surfaceView.parent as ViewGroup).id != R.id.video_card2
                } else {
                    (surfaceView.parent as ViewGroup).id == R.id.video_card2
                })
                if (surfaceView.isZooming) {
                    recyclerView?.requestDisallowInterceptTouchEvent(true)
                } else {
                    recyclerView?.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    // Lazy single instances, shared with PreviewSwapper so it can move them between the surfaces.
    private val videoDispatchTouchCallback by lazy { DeviceListFalseFlagB() }

    private val onShowHideTouchListener: View.OnTouchListener by lazy { ViewTouchListener(2) }

    var currentPlayEntity: BasePlayViewModel? = null
    // Filled on attach; when it is null, the zoom callback leaves touch interception alone.
    var recyclerView: RecyclerView? = null

    // Returns the nearest RecyclerView ancestor, or null if none is found before the chain ends.
    private fun getParentRecyclerView(): RecyclerView? {
        var parent = parent
        while (parent != null) {
            if (parent is RecyclerView) {
                return parent
            }
            parent = parent.parent
        }
        return null
    }

    // Skips an equal entity, so its callbacks are not added twice.
    fun bindPlayEntity(owner: LifecycleOwner, playEntity: BasePlayViewModel) {
        if (getTag(R.id.preview_item_id) as BasePlayViewModel? == playEntity) {
            Log.e("FullScreenDoorbellItemView", "bindPlayEntity same entity")
            return
        }
        (getTag(R.id.preview_item_id) as BasePlayViewModel?)?.let { removeHolderCallbacks(it) }
        setTag(R.id.preview_item_id, playEntity)
        currentPlayEntity = playEntity

        binding.surfaceView.setTag(R.id.preview_item_id, playEntity)
        binding.surfaceView2.setTag(R.id.preview_item_id, playEntity)

        // The surface not placed in video_card2 is the full-size one
        val parent = binding.surfaceView2.parent as ViewGroup
        var frontView = binding.surfaceView
        var backView = binding.surfaceView2
        if (parent.id != R.id.video_card2) {
            val temp = frontView
            frontView = backView
            backView = temp
        }
        // The small surface draws as a media overlay above the full-size one.
        frontView.setZOrderMediaOverlay(false)
        backView.setZOrderMediaOverlay(true)

        frontView.holder.addCallback(playEntity.player.secondSurfaceCallback)
        backView.holder.addCallback(playEntity.player)
        frontView.setOnTouchListener(onShowHideTouchListener)
        frontView.zoomListener = surfaceTouchCallback
        backView.touchInterceptor = videoDispatchTouchCallback
        VideoViewSizer.sizeVideoView(binding.surfaceView2)
        // The lambda keeps the bind-time front and back surfaces and consumes every touch. Only
        // ACTION_UP swaps them.
        val touchListener = View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                PreviewSwapper.swapPreviewAndVideo(
                    frontView,
                    backView,
                    playEntity.player,
                    playEntity,
                    videoDispatchTouchCallback,
                    surfaceTouchCallback,
                    onShowHideTouchListener
                )
            }
            true
        }
        binding.cardView.setOnTouchListener(touchListener)

        binding.lifecycleOwner = owner
        // The cast throws unless the entity is a SurfaceItem.
        binding.setDoorbellViewModel(playEntity as SurfaceItem)
        binding.executePendingBindings()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        recyclerView = getParentRecyclerView()

        // Runs only after bindPlayEntity, which set the tag read below.
        if (currentPlayEntity != null) {
            binding.surfaceView2.setZOrderMediaOverlay(true)
            var surfaceView = binding.surfaceView2
            val playEntity = surfaceView.getTag(R.id.preview_item_id) as BasePlayViewModel
            playEntity.player.msgId = StreamKeyBuilder.buildStreamKey(1, userId, playEntity.channelNo)
            // Playback starts when active is true or null.
            if (playEntity.player.statusHolder.active != false) {
                playEntity.startPlay()
            }
            val secondSurfaceView = binding.surfaceView
            // Posted, so playIfReady runs after the callbacks below are in place.
            secondSurfaceView.post { playEntity.player.playIfReady() }

            var backView = secondSurfaceView
            val parent = surfaceView.parent as ViewGroup
            // surfaceView is reassigned to act as the front view. If surfaceView2 sits in
            // video_card2, binding.surfaceView takes the front role.
            if (parent.id == R.id.video_card2) {
                val temp = surfaceView
                surfaceView = secondSurfaceView
                backView = temp
            }

            surfaceView.holder.addCallback(playEntity.player.secondSurfaceCallback)
            backView.holder.addCallback(playEntity.player)

            VideoViewSizer.sizeVideoView(backView)

            surfaceView.layoutParams.width = LayoutParams.MATCH_PARENT
            surfaceView.layoutParams.height = LayoutParams.MATCH_PARENT
            surfaceView.setZOrderMediaOverlay(false)
            backView.setZOrderMediaOverlay(true)
            // Only the back surface intercepts touches, and only the front one zooms.
            surfaceView.touchInterceptor = null
            backView.touchInterceptor = videoDispatchTouchCallback
            surfaceView.zoomListener = surfaceTouchCallback
            backView.zoomListener = null
            surfaceView.setOnTouchListener(onShowHideTouchListener)

            Log.d("FullScreenDoorbellItemView", "onViewAttachedToWindow did: ${ playEntity.player.deviceId}")
            // The entity is added to binding.surfaceView in either role.
            secondSurfaceView.holder.addCallback(playEntity)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing to release before bindPlayEntity has tagged surfaceView2.
        val playEntity = binding.surfaceView2.getTag(R.id.preview_item_id) as BasePlayViewModel? ?: return
        // While pendingStart is true, playback is left running.
        if (!playEntity.pendingStart) {
            playEntity.stopPlay()
        }
        Log.d("FullScreenDoorbellItemView", "onViewDetachedFromWindow did: ${ playEntity.player.deviceId}")
        removeHolderCallbacks(playEntity)

        playEntity.hideLoading()
    }

    /** Roles may have swapped since attach, so every callback of entity is removed from both holders. */
    private fun removeHolderCallbacks(entity: BasePlayViewModel) {
        binding.surfaceView.holder.removeCallback(entity.player.secondSurfaceCallback)
        binding.surfaceView2.holder.removeCallback(entity.player)
        binding.surfaceView.holder.removeCallback(entity.player)
        binding.surfaceView2.holder.removeCallback(entity.player.secondSurfaceCallback)
        binding.surfaceView.holder.removeCallback(entity)
        binding.surfaceView2.holder.removeCallback(entity)
    }

    companion object {
        /** The right card's touch (R8's static form): an ACTION_UP swaps preview and video. */
        @JvmStatic
        fun dispatchSurfaceTouch(
            frontView: RSSurfaceView,
            backView: RSSurfaceView,
            controller: BasePlayViewModel,
            itemView: FullScreenDoorbellItemView,
            event: MotionEvent
        ) {
            // Touches other than ACTION_UP do nothing.
            if (event.action == MotionEvent.ACTION_UP) {
                PreviewSwapper.swapPreviewAndVideo(
                    frontView, backView, controller.player, controller,
                    itemView.videoDispatchTouchCallback, itemView.surfaceTouchCallback, itemView.onShowHideTouchListener
                )
            }
        }

        const val INITIAL_STATE = 0
    }
}
