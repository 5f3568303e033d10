/*
 * Hosts a playback surface, a loading bar and an elapsed-time chronometer inflated through data
 * binding, and connects a ChannelPlaybackPresenter's CloudPlaybackPlayer to the surface holder as
 * its callback. The current callback is kept as a tag on the SurfaceView, so bindPlayEntity,
 * onAttachedToWindow and onDetachedFromWindow all find it there. Binding swaps one callback for
 * another. Attaching registers the tagged callback again and shows the surface from a posted task.
 * Detaching releases the callback, except when the presenter's isFirstRecord is false: that detach
 * only sets the flag and returns.
 */
package com.module.nvr.widget

import android.annotation.SuppressLint
import app.playback4.release
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.widget.Chronometer
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.module.nvr.R
import com.module.nvr.databinding.PlaybackVideoViewBinding
import com.tencent.mars.xlog.Log
import playback.ChannelPlaybackPresenter
import app.playback4.CloudPlaybackPlayer

@SuppressLint("ViewConstructor")
class PlaybackVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_VALUE
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {

        private const val DEFAULT_VALUE = 0
    }

    val binding: PlaybackVideoViewBinding

    val playEntity: ChannelPlaybackPresenter?
        get() = binding.videoState

    val chronometer: Chronometer
        get() = binding.elapsedTimer
    val surfaceView: SurfaceView
        get() = binding.surfaceView

    var _duration: Long = 0

    init {
        val layoutInflater = LayoutInflater.from(context)
        binding = PlaybackVideoViewBinding.inflate(layoutInflater, this, true)
        binding.loadingBar.visibility = View.GONE
        binding.surfaceView.visibility = View.GONE
        binding.elapsedTimer.visibility = View.GONE
        keepScreenOn = true
    }

    fun bindPlayEntity(playEntity: ChannelPlaybackPresenter?) {
        val surfaceView = binding.surfaceView
        // Reads the callback this method stored earlier so it can be removed before a new one is
        // added; without this the holder would notify both players.
        val surfaceCallback = surfaceView.getTag(R.id.playback_item_id) as CloudPlaybackPlayer?
        if (surfaceCallback != null) {
            surfaceView.holder.removeCallback(surfaceCallback)
        }
        if (playEntity != null) {
            val callback = playEntity.playbackConfig
            surfaceView.setTag(R.id.playback_item_id, callback)
            binding.videoState = playEntity
            // The context must be a LifecycleOwner, or this cast throws ClassCastException.
            binding.lifecycleOwner = context as LifecycleOwner
            binding.executePendingBindings()
            surfaceView.holder.addCallback(callback)
        } else {
            // Clearing the tag stops later attach and detach calls from adding or releasing the
            // old player again.
            surfaceView.setTag(R.id.playback_item_id, null)
            binding.videoState = null
            binding.executePendingBindings()
            binding.loadingBar.visibility = View.GONE
            binding.surfaceView.visibility = View.GONE
            binding.elapsedTimer.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.e("PlaybackVideoView", "onAttachedToWindow")
        binding.surfaceView.visibility = View.GONE
        val callback = binding.surfaceView.getTag(R.id.playback_item_id) as CloudPlaybackPlayer?
        if (callback != null) {
            Log.e("PlaybackVideoView", "addCallbackInternal $this")
            // Sets soundReady to true only when a callback is tagged and both the presenter and
            // its soundReady are non-null.
            playEntity?.soundReady?.value = true
            binding.surfaceView.holder.addCallback(callback)
        }
        // Make the surface visible again once the view is attached
        binding.surfaceView.post {
            binding.surfaceView.visibility = View.VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.e("PlaybackVideoView", "onDetachedFromWindow")
        val callback = binding.surfaceView.getTag(R.id.playback_item_id) as CloudPlaybackPlayer?
        if (callback != null) {
            // The first detach only marks the entity; the callback is released on a later one
            if (playEntity != null) {
                // Example: with isFirstRecord false, the first detach sets it to true and returns
                // without releasing; a later detach, with the flag true, releases the player.
                if (!playEntity!!.isFirstRecord) {
                    playEntity!!.isFirstRecord = true
                    return
                }
            }
            callback.release()
        }
    }
}
