/*
 * Binds one NVR channel row. The item is stored in the surface tag and given the shared zoom
 * listener, then handed with its surface to bindPlayEntity before data binding runs.
 */
package app.livepreview

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.alert.state.BasePlayViewModel
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import com.module.device.databinding.DeviceListNvrChannelItemBinding

class NvrChannelProvider(private val lifecycleOwner: LifecycleOwner, appUuid: String) : BasePlayProvider(lifecycleOwner, appUuid) {

    override val itemViewType: Int
        get() = 2

    override val layoutId: Int
        get() = R.layout.device_list_nvr_channel_item

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding = DataBindingUtil.bind<DeviceListNvrChannelItemBinding>(helper.itemView)
        binding?.let {
            it.setVariable(14, item)
            it.surfaceView.setTag(R.id.preview_player_id, item)
            it.surfaceView.zoomListener = surfaceListener
            val viewModel = item as BasePlayViewModel
            bindPlayEntity(it.surfaceView, viewModel)
            it.lifecycleOwner = lifecycleOwner
            it.executePendingBindings()
            // A row that is still marked busy has its loading state reset on every bind, so a
            // recycled view does not keep an earlier busy state.
            if (viewModel.isBusy()) {
                viewModel.resetLoading()
            }
        }
    }
}
