/*
 * Inflates a labelled RecyclerView that lays out VoiceAdapter items in a three-column grid. It
 * lets callers switch the label between a theme-derived colour and white.
 */
package com.client.doorbell.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.client.doorbell.R
import com.client.doorbell.adapter.VoiceAdapter
import com.client.doorbell.databinding.VoiceListViewBinding
import util.ThemeResources

class VoiceListView : FrameLayout {

    val binding: VoiceListViewBinding
    val recyclerView: RecyclerView get() = binding.replyRv

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // inflate view root
        val root = LayoutInflater.from(context).inflate(R.layout.voice_list_view, this, false)
        addView(root)
        // bind
        binding = VoiceListViewBinding.bind(root)
        // apply data and functional
        binding.replyRv.layoutManager = GridLayoutManager(context, 3)
    }

    fun setLabelHighlight(highlight: Boolean){
        if(highlight){
            // Looked up through the theme attribute app_skin_text_color_secondary rather than a
            // fixed colour resource.
            binding.labelTv.setTextColor(ThemeResources.resolveColor(context,R.attr.app_skin_text_color_secondary))
        }else {
            binding.labelTv.setTextColor(context.getColor(R.color.white))
        }
    }

    /**
     * Replaces any previous adapter.
     */
    fun setAdapter(adapter: VoiceAdapter) {
        binding.replyRv.adapter = adapter
    }

    /** Over the video (overlay) the label is white, otherwise it takes the secondary text colour. */
    fun setOverlay(overlay: Boolean) = setLabelHighlight(!overlay)
}
