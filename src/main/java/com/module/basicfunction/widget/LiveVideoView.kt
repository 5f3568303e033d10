/*
 * A FrameLayout that shows one live channel's video on a SurfaceView through data binding, keeping
 * the surface's PreviewPlayer as a view tag under preview_item_id. bindPlayEntity swaps that tag
 * and the matching surface-holder callback. Attaching re-registers the tagged player and shows the
 * surface on the next frame. Detaching schedules the player to stop unless the entity's active or
 * unusedRetry flags say to skip it.
 */
package com.module.basicfunction.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.widget.Chronometer
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.module.basicfunction.R
import com.module.basicfunction.databinding.LiveVideoViewBinding
import com.tencent.mars.xlog.Log
import app.device.state2.LiveChannelPlayEntity
import app.playback4.PreviewPlayer

class LiveVideoView : FrameLayout {

    val surfaceView: SurfaceView
        get() = binding.surfaceView

    val chronometer: Chronometer
        get() = binding.recordTimer

    val binding: LiveVideoViewBinding

    val playEntity: LiveChannelPlayEntity?
        get() = binding.device

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout; all four views start hidden.
        binding =
            LiveVideoViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding.progressBar.visibility = GONE
        binding.surfaceView.visibility = GONE
        binding.recordTimer.visibility = GONE
        binding.titleView.visibility = GONE
        keepScreenOn = true
    }

    /**
     * The previously tagged player is unregistered before anything else, so a reused view never
     * keeps an old player on the holder; a null entity then clears the tag and binding and hides
     * all four views.
     */
    fun bindPlayEntity(ent: LiveChannelPlayEntity?) {
        (binding.surfaceView.getTag(
            R.id.preview_item_id
        ) as PreviewPlayer?)?.apply {
            // Remove the earlier callback first.
            binding.surfaceView.holder.removeCallback(this)
        }
        if (ent != null) {
            val ctrl = ent.controller
            binding.surfaceView.setTag(R.id.preview_item_id, ctrl)
            binding.device = ent

            // The context must be a LifecycleOwner or this cast throws ClassCastException;
            // executePendingBindings applies the new entity immediately instead of on the next
            // frame.
            binding.lifecycleOwner = context as LifecycleOwner
            binding.executePendingBindings()

            binding.surfaceView.holder.addCallback(ctrl)
        } else {
            binding.surfaceView.setTag(R.id.preview_item_id, null)
            binding.device = null
            binding.executePendingBindings()

            binding.progressBar.visibility = GONE
            binding.surfaceView.visibility = GONE
            binding.recordTimer.visibility = GONE
            binding.titleView.visibility = GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val ctrlEnt = binding.device
        if (ctrlEnt != null) {
            Log.d(
                "LiveVideoView",
                "onAttachedToWindow, did: ${ctrlEnt.streamName}, channel: ${ctrlEnt.channelLabel}"
            )
        }
        // The surface is hidden first and made visible in a posted runnable, so it only shows
        // after the current message has been handled.
        binding.surfaceView.run {
            visibility = GONE
            getTag(
                R.id.preview_item_id
            )?.also { tag ->
                Log.d("LiveVideoView", "addCallbackInternal ${System.identityHashCode(this@LiveVideoView)}")
                tag as PreviewPlayer
                // When a player is tagged, cameraReady is set true and the player is added again
                // as the holder callback.
                playEntity?.cameraReady?.value = true
                holder.addCallback(tag)
            }
        }
        binding.surfaceView.post {
            binding.surfaceView.visibility = VISIBLE
        }
    }

    /**
     * No stop is scheduled in two cases: an inactive entity is only marked active, and an entity
     * with unusedRetry true is left as it is; otherwise a tagged player gets scheduleStop.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val ctrlEnt = binding.device
        if (ctrlEnt != null) {
            Log.d(
                "LiveVideoView",
                "onDetachedFromWindow, did: ${ctrlEnt.streamName},"
                        + " channel: ${ctrlEnt.channelLabel}"
            )
        }
        (binding.surfaceView.getTag(
            R.id.preview_item_id
        ) as PreviewPlayer?)?.also { tag ->
            if (playEntity?.active?.not() == true) {
                playEntity?.active = true
                return
            } else if (playEntity?.unusedRetry == true) {
                return
            }

            tag.scheduleStop()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
