/*
 * Binds one play view model to a list item that holds two RSSurfaceViews: a full-size one and a
 * small one inside video_card2. bindPlayEntity tags the item and both surfaces with the entity,
 * decides which surface is in front, registers the player's holder callbacks and wires the touch
 * and zoom handlers. A touch-up on the right card hands both surfaces to PreviewSwapper.
 * onAttachedToWindow finds the enclosing RecyclerView, starts playback, registers the callbacks
 * again and swaps the roles to match the mute state. onDetachedFromWindow and every rebind remove
 * the entity's callbacks from both holders.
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
import com.module.device.R
import com.module.device.databinding.DeviceListDoorbellItemBinding
import app.alert.state.BasePlayViewModel
import app.alert.state.LocalPreviewItem
import com.module.videoplayer.RSSurfaceView
import com.tencent.mars.xlog.Log
import app.util.AppUtils
import app.listeners.TouchActionListener
import app.playback.PlayFunctionManager
import app.json.StreamKeyBuilder
import app.video2.PreviewSwapper
import app.video2.VideoViewSizer

@SuppressLint("ClickableViewAccessibility")
class DoorbellItemView
constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    // Inflated with attachToParent true, so the layout becomes this FrameLayout's child during
    // construction.
    val binding: DeviceListDoorbellItemBinding = DeviceListDoorbellItemBinding.inflate(LayoutInflater.from(context), this, true)

    val userId = AppUtils.userId

    // Sends zoom gestures to the player as mouse events, and nothing while playHandle is 0. The
    // last argument is true when the surface sits inside video_card2 and exchangeSurface is false,
    // or sits outside it and exchangeSurface is true. While zooming, the RecyclerView is told not
    // to intercept, so the list does not scroll under the pinch.
    private val surfaceTouchCallback = object : RSSurfaceView.OnZoomListener {
        override fun onZoom(x: Float, y: Float, delta: Float, flag: Int, surfaceView: RSSurfaceView) {
            // The cast relies on bindPlayEntity having tagged both surfaces before this listener
            // is attached.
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

    // Created once per item view, so PreviewSwapper always receives the same instances that were
    // attached to the surfaces.
    private val videoDispatchTouchCallback by lazy { DeviceListFalseFlagA() }

    private val onShowHideTouchListener: View.OnTouchListener by lazy { TouchActionListener(1) }

    var currentPlayEntity: BasePlayViewModel? = null
    // Set on attach; it stays null outside a RecyclerView, and then the zoom callback's intercept
    // calls are skipped.
    var recyclerView: RecyclerView? = null

    // Walks the ViewParent chain to the nearest RecyclerView ancestor, and returns null when
    // detached or when there is none.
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

    // Rebinding an entity equal to the tagged one returns early, so its holder callbacks are not
    // registered a second time.
    fun bindPlayEntity(owner: LifecycleOwner, playEntity: BasePlayViewModel) {
        if (getTag(R.id.preview_item_id) as BasePlayViewModel? == playEntity) {
            Log.e("DoorbellItemView", "DoorbellItemView bindPlayEntity same entity")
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
        // For example, after a swap has moved surfaceView2 out of video_card2, surfaceView2
        // becomes frontView.
        if (parent.id != R.id.video_card2) {
            val temp = frontView
            frontView = backView
            backView = temp
        }
        // The back (small) surface is layered above the front one, so the card stays visible over
        // the full-size video.
        frontView.setZOrderMediaOverlay(false)
        backView.setZOrderMediaOverlay(true)

        // The front surface feeds the player's secondSurfaceCallback, and the back surface feeds
        // the player itself.
        frontView.holder.addCallback(playEntity.player.secondSurfaceCallback)
        backView.holder.addCallback(playEntity.player)
        frontView.setOnTouchListener(onShowHideTouchListener)
        frontView.zoomListener = surfaceTouchCallback
        backView.touchInterceptor = videoDispatchTouchCallback
        VideoViewSizer.sizeVideoView(binding.surfaceView2)
        // Captures frontView and backView as they were at bind time. The listener returns true for
        // every event, so the card consumes all touches, and only ACTION_UP triggers a swap.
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
        binding.rightCard.setOnTouchListener(touchListener)

        binding.lifecycleOwner = owner
        // The cast throws unless the entity is a LocalPreviewItem. executePendingBindings applies
        // the values now instead of on the next frame.
        binding.viewModel = playEntity as LocalPreviewItem
        binding.executePendingBindings()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        recyclerView = getParentRecyclerView()

        // Skipped until bindPlayEntity has run, because only then is the entity tagged on the
        // surfaces.
        currentPlayEntity?.let { current ->
            binding.surfaceView2.setZOrderMediaOverlay(true)

            val surfaceView = binding.surfaceView2
            val playEntity = surfaceView.getTag(R.id.preview_item_id) as BasePlayViewModel
            playEntity.player.msgId = StreamKeyBuilder.buildStreamKey(1, userId, playEntity.channelNo)
            // A null active counts as active, so playback starts unless the flag is explicitly
            // false.
            if (playEntity.player.statusHolder.active != false) {
                playEntity.startPlay()
            }
            val secondSurfaceView = binding.surfaceView
            // Posting defers playIfReady until after this method has registered the holder
            // callbacks below.
            secondSurfaceView.post { playEntity.player.playIfReady() }

            // The test is the reverse of bindPlayEntity's, with the same result: the surface
            // outside video_card2 ends up as frontView.
            var frontView = surfaceView
            var backView = secondSurfaceView
            val parent = surfaceView.parent as ViewGroup
            if (parent.id == R.id.video_card2) {
                val temp = frontView
                frontView = backView
                backView = temp
            }

            frontView.holder.addCallback(playEntity.player.secondSurfaceCallback)
            backView.holder.addCallback(playEntity.player)

            VideoViewSizer.sizeVideoView(backView)

            frontView.layoutParams.width = LayoutParams.MATCH_PARENT
            frontView.layoutParams.height = LayoutParams.MATCH_PARENT
            frontView.setZOrderMediaOverlay(false)
            backView.setZOrderMediaOverlay(true)
            // Resets the roles: only the back surface intercepts touches, and only the front
            // surface handles zoom.
            frontView.touchInterceptor = null
            backView.touchInterceptor = videoDispatchTouchCallback
            frontView.zoomListener = surfaceTouchCallback
            backView.zoomListener = null
            frontView.setOnTouchListener(onShowHideTouchListener)

            Log.d("DoorbellItemView", "onViewAttachedToWindow did: ${ playEntity.player.deviceId}")
            // The entity is added to surfaceView whichever role it has. removeHolderCallbacks
            // clears it from both holders.
            secondSurfaceView.holder.addCallback(playEntity)
            // Swaps whenever current.muteLive and player.exchangeSurface disagree.
            if ((current.muteLive.value == true) != current.player.exchangeSurface) {
                // Example: muteLive is null, which counts as false, and exchangeSurface is true,
                // so the views are swapped.
                PreviewSwapper.swapPreviewAndVideo(
                    frontView,
                    backView,
                    current.player,
                    current,
                    videoDispatchTouchCallback,
                    surfaceTouchCallback,
                    onShowHideTouchListener
                )
            }
        }
    }

    // This variant does not call stopPlay. It only clears the callbacks and calls hideLoading.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Nothing to release before bindPlayEntity has tagged surfaceView2.
        val playEntity = binding.surfaceView2.getTag(R.id.preview_item_id) as BasePlayViewModel? ?: return
        Log.d("DoorbellItemView", "onViewDetachedFromWindow did: ${ playEntity.player.deviceId}")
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
            itemView: DoorbellItemView,
            event: MotionEvent
        ) {
            // Events other than ACTION_UP are ignored.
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
