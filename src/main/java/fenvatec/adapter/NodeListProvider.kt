/*
 * Binds a row of type 10 holding an inner RecyclerView, and one adapter3 is shared across all such
 * rows. Each bind replaces adapter3's list with the bound item's LiveData value.
 */
package fenvatec.adapter

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import com.module.fenvatec.databinding.ItemNodeListBinding
import app.list.items.RecyclerNodeCheckItem
import app.adapter.BaseTypedNodeProvider
import com.chad.library.adapter.base.entity.node.BaseNode

class NodeListProvider : BaseTypedNodeProvider() {
    /**
     * Set it before rows bind: a list is given adapter3 only while its own adapter is null, so a
     * later change doesn't reach lists already set up.
     */
    var adapter3: BaseNodeAdapter? = null
    override fun itemViewType(): Int = 10

    override fun layoutId(): Int = R.layout.item_node_list

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val binding =
            DataBindingUtil.bind<ViewDataBinding>(helper.itemView) ?: return
        binding.setVariable(4, item)
        binding.executePendingBindings()
        binding as ItemNodeListBinding

        if (binding.list.adapter == null) {
            val layout = LinearLayoutManager(context)
            binding.list.apply {
                layoutManager = layout
                adapter = adapter3
            }
        }

        val multiItem =
            item as RecyclerNodeCheckItem
        adapter3?.setList(multiItem.liveData.value)
    }

}
