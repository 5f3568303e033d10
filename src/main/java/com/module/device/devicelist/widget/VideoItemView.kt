package com.module.device.devicelist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.alert.state.BasePlayViewModel
import com.module.device.R
import com.module.device.databinding.VideoItemViewBinding

/**
 * One cell of an NVR's channel grid: the channel's surface with its name, cover and alarm
 * overlay. An empty cell is bound with null.
 */
open class VideoItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: VideoItemViewBinding = VideoItemViewBinding.inflate(LayoutInflater.from(context), this, true)

    var playEntity: BasePlayViewModel? = null

    /** The channel the NVR row controls; its cell is shown selected. */
    var selectedNode: BasePlayViewModel? = null
        set(value) {
            field = value
            isSelected = playEntity != null && playEntity == value
        }

    /** The stream key the cell's player is opened with. */
    var msgId: String = ""
        set(value) {
            field = value
            playEntity?.player?.msgId = value
        }

    private var parentRecyclerView: RecyclerView? = null

    fun setRecyclerView(recyclerView: RecyclerView?) {
        parentRecyclerView = recyclerView
    }

    fun bind(owner: LifecycleOwner, item: BasePlayViewModel?) {
        val old = playEntity
        if (old != item) {
            // The surface feeds only the player of the channel now shown in this cell.
            old?.let { binding.surfaceView.holder.removeCallback(it.player) }
            item?.let { binding.surfaceView.holder.addCallback(it.player) }
            playEntity = item
        }
        binding.surfaceView.setTag(R.id.preview_item_id, item)
        isSelected = item != null && item == selectedNode
        binding.lifecycleOwner = owner
        binding.setItem(item)
        binding.executePendingBindings()
    }
}
