package app.livepreview

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.alert.state.BasePlayViewModel
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import com.module.device.databinding.DeviceListItemBinding

class DeviceListProvider(private val lifecycleOwner: LifecycleOwner, appUuid: String) : BasePlayProvider(lifecycleOwner, appUuid) {

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.device_list_item

    /**
     * The surface view tag lets code holding only the view recover the item. The cast fails for
     * any BaseNode that is not a BasePlayViewModel.
     */
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = DataBindingUtil.bind<DeviceListItemBinding>(helper.itemView)
        binding?.let {
            it.setVariable(14, item)
            it.surfaceView.zoomListener = surfaceListener
            it.surfaceView.setTag(R.id.preview_player_id, item)
            val viewModel = item as BasePlayViewModel
            bindPlayEntity(it.surfaceView, viewModel)
            it.lifecycleOwner = lifecycleOwner
            it.executePendingBindings()
        }
    }
}
