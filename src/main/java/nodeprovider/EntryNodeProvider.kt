package nodeprovider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.usermanager.R
import terminal.model.TerminalEntry

/**
 * Phone row of the two-factor list: its name; item type 2. The adapter shows the action icon.
 */
class EntryNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int = 2

    override val layoutId: Int = R.layout.item_node_child

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(R.id.item_device_name, (item as TerminalEntry).title)
    }
}
