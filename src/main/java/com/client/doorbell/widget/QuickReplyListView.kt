/*
 * Inflates a layout with a reply RecyclerView plus cancel and settings controls. It sets the list
 * up as a vertical linear list separated by the item_divider drawable. The rows come from a
 * SimpleReplyAdapter passed to setAdapter, and cancel and settingBtn expose the layout's controls.
 */
package com.client.doorbell.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.client.doorbell.R
import com.client.doorbell.adapter.SimpleReplyAdapter
import com.client.doorbell.databinding.QuickReplyListViewBinding

class QuickReplyListView : FrameLayout {

    val binding: QuickReplyListViewBinding
    val cancel: TextView get() = binding.cancelTv
    val settingBtn: ImageView get() = binding.settingIv

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // inflate view root
        val root = LayoutInflater.from(context).inflate(R.layout.quick_reply_list_view, this, false)
        addView(root)
        // bind
        binding = QuickReplyListViewBinding.bind(root)
        // apply data and functional
        binding.replyRv.layoutManager = LinearLayoutManager(context)
        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                // The !! throws if the drawable cannot be loaded, so construction fails instead of
                // showing no divider.
                setDrawable(context.getDrawable(R.drawable.item_divider)!!)
            }
        binding.replyRv.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Replaces any previous adapter; until this is called the list shows no rows.
     */
    fun setAdapter(adapter: SimpleReplyAdapter) {
        binding.replyRv.adapter = adapter
    }

}
