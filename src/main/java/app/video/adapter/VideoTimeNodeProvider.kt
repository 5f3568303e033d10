package app.video.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.BaseActViewModel
import com.module.basicfunction.R
import com.module.basicfunction.databinding.ItemVideoTimeBinding

class VideoTimeNodeProvider constructor(private val viewmodel: BaseActViewModel) :
    a1.b() {

    override fun e(): Int = R.layout.item_video_time

    override fun d(): Int = 0

    override fun b(helper: BaseViewHolder, baseNode: w0.b) {
        // bind returns null when the item view has no data binding, and the row is then left
        // unbound.
        val binding: ViewDataBinding? = DataBindingUtil.bind(helper.itemView)
        if (binding != null) {
            binding.executePendingBindings()
            // Throws ClassCastException if item_video_time binds to another binding class.
            val mBinding: ItemVideoTimeBinding =
                binding as ItemVideoTimeBinding
            val videoTimeNode: VideoTimeNode = baseNode as VideoTimeNode
            mBinding.item = videoTimeNode
            mBinding.viewModel = viewmodel
            // Set again on every bind, so a recycled row reports the node it now shows.
            mBinding.checkIcon.setOnClickListener {
                viewmodel.itemClickCheck(videoTimeNode)
            }
        }
    }

}
