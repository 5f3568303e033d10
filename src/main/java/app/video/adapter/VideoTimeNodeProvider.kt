/*
 * Binds each time-group row of the node list. The item view is bound through data binding and
 * given its VideoTimeNode and the shared view model, and a tap on the check icon hands that node
 * to the view model's itemClickCheck.
 */
package app.video.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.R
import com.module.basicfunction.databinding.ItemVideoTimeBinding
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class VideoTimeNodeProvider constructor(private val viewmodel: BaseActViewModel) :
    BaseNodeProvider() {

    override val layoutId: Int get() = R.layout.item_video_time

    /**
     * The node adapter routes items of type 0 to this provider.
     */
    override val itemViewType: Int get() = 0

    override fun convert(helper: BaseViewHolder, baseNode: BaseNode) {
        val binding: ViewDataBinding? = DataBindingUtil.bind(helper.itemView)
        if (binding != null) {
            binding.executePendingBindings()
            val mBinding: ItemVideoTimeBinding =
                binding as ItemVideoTimeBinding
            val videoTimeNode: VideoTimeNode = baseNode as VideoTimeNode
            mBinding.item = videoTimeNode
            mBinding.viewModel = viewmodel
            // The listener is set again on every bind so it captures the node now shown in this
            // recycled row.
            mBinding.checkIcon.setOnClickListener {
                viewmodel.itemClickCheck(videoTimeNode)
            }
        }
    }

}
