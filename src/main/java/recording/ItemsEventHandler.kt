package recording

import app.list.items.ItemBase
import com.chad.library.adapter.base.entity.node.BaseNode
import com.module.fenvatec.functionsettings.channelrecording.ChannelRecordingFragment

/** Shows the channel recording rows and reports each row's edits to the view model. */
class ItemsEventHandler(private val fragment: ChannelRecordingFragment) : (List<BaseNode>) -> Unit {
    override fun invoke(items: List<BaseNode>) {
        fragment.nodeAdapter.setList(items)
        for (node in items) {
            val item = node as? ItemBase<*> ?: continue
            item.liveData.observe(fragment.viewLifecycleOwner) { fragment.viewModel.onItemChanged(item) }
        }
    }
}
