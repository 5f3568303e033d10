package nodeprovider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.usermanager.R
import terminal.model.TerminalGroup

/**
 * Title row of a phone group ("trusted" / "other") in the two-factor list; item type 1.
 */
class GroupNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_node_title

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        helper.setText(R.id.item_node_title, (item as TerminalGroup).title)
    }
}
